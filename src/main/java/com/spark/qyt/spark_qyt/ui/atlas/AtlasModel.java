/*
 * Describes one atlas-list request for RetrofitUtils.doHttpBase. getObservable builds the call
 * from the auth header and the stored id, and getSubscriber returns the subscriber given at
 * construction.
 */
package com.spark.qyt.spark_qyt.ui.atlas;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class AtlasModel extends HttpResultFuncBase {


    private Subscriber subscriber;
    private String id;

    public AtlasModel(Subscriber subscriber, String id) {
        this.subscriber = subscriber;
        this.id = id;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        // The id here is the subjectId passed through from the presenter.
        return retrofitService.getAtlasList(RetrofitUtils.getHeard(), id);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
