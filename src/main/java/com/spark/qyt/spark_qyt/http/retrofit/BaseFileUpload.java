/*
 * Abstract hook: each subclass builds the Retrofit Call for one upload from the supplied
 * RetrofitService.
 */
package com.spark.qyt.spark_qyt.http.retrofit;

import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import retrofit2.Call;

/**
 * 文件上传 base (上传文件)
 */
public abstract class BaseFileUpload {
    public abstract Call getFileUploadCall(RetrofitService retrofitService);
}
