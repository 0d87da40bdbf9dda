/*
 * Describes one paper-list request. It pairs the service call, built from the header, a type and
 * an id, with the subscriber that gets the result; HttpResultFuncBase asks for each through the
 * two overrides.
 */
package com.spark.qyt.spark_qyt.ui.sourcetest;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class PaperModel extends HttpResultFuncBase{
    private Subscriber subscriber;
    private String type;
    private String id;

    public PaperModel(Subscriber subscriber, String type, String id) {
        this.subscriber = subscriber;
        this.type = type;
        this.id = id;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        // Arguments go in the order header, type, id, matching the getPaperList parameters.
        return retrofitService.getPaperList(RetrofitUtils.getHeard(),type,id);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
