/*
 * Subclasses pair an Observable built from the RetrofitService with the Subscriber that consumes
 * its results; both are raw types.
 */
package com.spark.qyt.spark_qyt.http.retrofit;

import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

/**
 *  请求返回数据解析
 */
public abstract class HttpResultFuncBase {

    public abstract Observable getObservable(RetrofitService retrofitService);

    public abstract Subscriber getSubscriber();

}
