/*
 * Abstract hook: each subclass builds the Retrofit Call for one download from the supplied
 * RetrofitService.
 */
package com.spark.qyt.spark_qyt.http.retrofit;

import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import retrofit2.Call;

/**
 * 文件下载 base
 */
public abstract class BaseFileDownload {
    public abstract Call getFileDownloadCall(RetrofitService retrofitService);
}
