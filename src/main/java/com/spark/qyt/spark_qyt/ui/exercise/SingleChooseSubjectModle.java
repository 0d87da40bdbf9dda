/*
 * Wraps one subject-details request for RetrofitUtils.doHttpBase. It keeps the Subscriber and
 * question id from its constructor, builds the request from the given RetrofitService with the
 * header from RetrofitUtils.getHeard, and hands back the same Subscriber from getSubscriber.
 */
package com.spark.qyt.spark_qyt.ui.exercise;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

//单选题
public class SingleChooseSubjectModle extends HttpResultFuncBase {
    private Subscriber subscriber;
    private String questionId;

    public SingleChooseSubjectModle(Subscriber subscriber, String questionId) {
        this.subscriber = subscriber;
        this.questionId = questionId;
    }


    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getSubjectDetails(RetrofitUtils.getHeard(), questionId);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
