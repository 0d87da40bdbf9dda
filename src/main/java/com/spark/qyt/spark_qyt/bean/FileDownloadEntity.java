/*
 * Supplies the download request for one named file by asking the given RetrofitService for it,
 * passing the shared headers from RetrofitUtils.
 */
package com.spark.qyt.spark_qyt.bean;

import com.spark.qyt.spark_qyt.http.retrofit.BaseFileDownload;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class FileDownloadEntity extends BaseFileDownload {

    private String  name;

    public FileDownloadEntity(String name) {
        this.name = name;
    }


    /**
     * Only builds the Retrofit Call; nothing is sent until the caller executes or enqueues it.
     */
    @Override
    public Call<ResponseBody> getFileDownloadCall(RetrofitService service) {
        return service.getDownLoadFile(RetrofitUtils.getHeard(),name);
    }
}
