/*
 * Carries a Subscriber handed in at construction and returns it from getSubscriber.
 * HttpResultFuncBase also requires getObservable, which this class overrides.
 */
package com.spark.qyt.spark_qyt.ui.welcome;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class WelcomeModel extends HttpResultFuncBase {

    private String res = "1080*1776";
    private Subscriber subscriber;

    /**
     * The subscriber is stored as given, with no null check.
     */
    public WelcomeModel(Subscriber subscriber){
        this.subscriber=subscriber;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return null;
    }

    @Override
    public Subscriber getSubscriber() {
        return this.subscriber;
    }
}
