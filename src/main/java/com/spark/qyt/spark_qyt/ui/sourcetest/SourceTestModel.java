/*
 * Packages one book-list request for the shared HTTP helper: it keeps the subscriber and id given
 * at construction, returns that subscriber as is, and builds the call from the request headers and
 * that id.
 */
package com.spark.qyt.spark_qyt.ui.sourcetest;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class SourceTestModel extends HttpResultFuncBase {

    private Subscriber subscriber;
    private String id;

    public SourceTestModel(Subscriber subscriber,String id){
        this.subscriber = subscriber;
        this.id=id;
    }


    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getBookList(RetrofitUtils.getHeard(),id);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
