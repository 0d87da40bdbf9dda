/*
 * Builds one request for a book's wrong-question catalog. It keeps the subscriber and id given at
 * construction. getObservable makes the Retrofit call with the header from
 * RetrofitUtils.getHeard() and that id, and getSubscriber returns the subscriber that receives the
 * results.
 */
package com.spark.qyt.spark_qyt.ui.wrongbook;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class WrongBookChaptersModel extends HttpResultFuncBase {

    private Subscriber subscriber;
    private String id;

    public WrongBookChaptersModel(Subscriber subscriber,String id) {
        this.subscriber = subscriber;
        this.id = id;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getWrongBookCatalogs(RetrofitUtils.getHeard(),id);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
