package com.spark.qyt.spark_qyt.ui.about;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

/**
 * Pairs the "about us" request, sent with the RetrofitUtils.getHeard() header, with the subscriber
 * given at construction.
 */
public class AboutModel extends HttpResultFuncBase {
    private Subscriber subscriber;

    public AboutModel(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.aboutUs(RetrofitUtils.getHeard());
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
