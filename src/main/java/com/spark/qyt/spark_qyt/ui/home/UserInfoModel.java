/*
 * Wraps the user-info request for RetrofitUtils: getObservable builds the call from the service
 * with the header from getHeard, and getSubscriber returns the subscriber given at construction.
 */
package com.spark.qyt.spark_qyt.ui.home;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class UserInfoModel extends HttpResultFuncBase {
    private Subscriber subscriber;

    public UserInfoModel(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getUserInfo(RetrofitUtils.getHeard());
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
