/*
 * Pairs a rank request with the subscriber for its result. getObservable builds the ranks call
 * from the auth header and the stored type, and getSubscriber returns the subscriber given at
 * construction. RankPresenter hands each instance to RetrofitUtils.doHttpBase.
 */
package com.spark.qyt.spark_qyt.ui.rank;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class RankModel extends HttpResultFuncBase {
    /**
     * A raw type, so the result type is not checked here; RankPresenter supplies a
     * Subscriber<RanksBean>.
     */
    private Subscriber subscriber;
    private String type;

    public RankModel(Subscriber subscriber, String type) {
        this.subscriber = subscriber;
        this.type = type;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getRanks(RetrofitUtils.getHeard(), type);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
