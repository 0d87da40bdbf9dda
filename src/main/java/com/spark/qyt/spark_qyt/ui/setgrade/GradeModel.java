/*
 * Supplies RetrofitUtils.doHttpBase with the grade-list request, built from the given
 * RetrofitService with the headers from getHeard. It also returns the subscriber that was passed
 * in at construction.
 */
package com.spark.qyt.spark_qyt.ui.setgrade;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class GradeModel  extends HttpResultFuncBase {

    private Subscriber subscriber;

    public GradeModel(Subscriber subscriber) {
        this.subscriber=subscriber;

    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getGrade(RetrofitUtils.getHeard());
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
