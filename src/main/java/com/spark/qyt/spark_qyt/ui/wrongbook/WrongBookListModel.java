/*
 * Builds the request for the wrong-question book list. getObservable makes the Retrofit call with
 * the header from RetrofitUtils.getHeard(), and getSubscriber returns the subscriber passed at
 * construction so it receives the results.
 */
package com.spark.qyt.spark_qyt.ui.wrongbook;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class WrongBookListModel extends HttpResultFuncBase {

    private Subscriber subscriber;

    public WrongBookListModel(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getWrongBookList(RetrofitUtils.getHeard());
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
