package com.spark.qyt.spark_qyt.ui.home;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

/**
 * Pairs the request for the subject list, sent with the RetrofitUtils.getHeard() header, with the
 * subscriber given at construction.
 */
public class CourseModel extends HttpResultFuncBase {
    private Subscriber subscriber;

    public CourseModel(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getCourse(RetrofitUtils.getHeard());
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
