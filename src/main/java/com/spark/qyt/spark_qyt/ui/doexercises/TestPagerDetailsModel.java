/*
 * Wraps one paper-details request for RetrofitUtils.doHttpBase. The constructor stores the
 * Subscriber and paperId, getObservable asks the given RetrofitService for the details with the
 * header from RetrofitUtils.getHeard, and getSubscriber returns the stored Subscriber so the
 * caller can pair the two.
 */
package com.spark.qyt.spark_qyt.ui.doexercises;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class TestPagerDetailsModel extends HttpResultFuncBase {
    private Subscriber subscriber;
    private String paperId;

    public TestPagerDetailsModel(Subscriber subscriber, String paperId) {
        this.subscriber = subscriber;
        this.paperId = paperId;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getTestPaperDetails(RetrofitUtils.getHeard(), paperId);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
