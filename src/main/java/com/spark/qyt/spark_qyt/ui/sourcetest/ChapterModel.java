/*
 * Describes one chapter-list request for HttpResultFuncBase to run. It supplies the service call,
 * built from the RetrofitUtils.getHeard header and the given id, and the subscriber that receives
 * the result.
 */
package com.spark.qyt.spark_qyt.ui.sourcetest;

import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class ChapterModel extends HttpResultFuncBase {
    private Subscriber subscriber;
    private String id;

    /**
     * Both values are only held here for the later getObservable and getSubscriber calls; no
     * request is sent.
     */
    public ChapterModel(Subscriber subscriber, String id) {
        this.subscriber = subscriber;
        this.id = id;
    }


    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        return retrofitService.getChapterList(RetrofitUtils.getHeard(),id);
    }


    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
