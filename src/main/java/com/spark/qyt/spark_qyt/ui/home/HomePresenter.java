/*
 * Loads data for the main screen over Retrofit with enqueue, so every result arrives later through
 * a callback into mView. getVersionCode passes a successful body to versionCode() and sends any
 * failure to showError(). downloadTemplates starts two independent downloads, and each writes its
 * response bytes to the file that OssUtil gives for its template type. The two downloads do not
 * wait for each other, and a failure in one does not affect the other.
 */
package com.spark.qyt.spark_qyt.ui.home;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.FileDownloadEntity;
import com.spark.qyt.spark_qyt.bean.VersionCode;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.utils.OssUtil;

import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the main screen: fetches the latest version info and the question page templates
 * once the screen opens.
 */
public class HomePresenter extends IPersenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    @Inject
    public HomePresenter() {
    }

    /**
     * 获取最新版本信息
     */
    @Override
    public void getVersionCode() {
        // The header from getHeard() is sent with the request, and the callback runs when the call
        // completes.
        RetrofitUtils.getInstance().retrofitService.getVersionCode(RetrofitUtils.getHeard()).enqueue(new Callback<VersionCode>() {
            @Override
            public void onResponse(Call<VersionCode> call, Response<VersionCode> response) {
                // isSuccessful means an HTTP status from 200 to 299. Other statuses come with an
                // error body instead.
                if (response.isSuccessful()) {
                    mView.versionCode(response.body());
                } else {
                    try {
                        // Reading the error body can throw IOException, and that failure is only
                        // printed, so the view gets no message.
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionCode> call, Throwable t) {
                // Network or conversion failures reach the view as the throwable's text.
                mView.showError(t.toString());
            }
        });
    }

    /**
     * Downloads the question page templates into the files the question pages (exercises, OssUtil
     * type 3) and the analysis pages (analysis, type 4) are built from.
     */
    public void downloadTemplates() {
        // Both calls are issued at once, and their completion order is not fixed.
        downloadTemplate("exercises", OssUtil.TEMPLATE_EXERCISE);
        downloadTemplate("analysis", OssUtil.TEMPLATE_ANALYSIS);
    }

    private void downloadTemplate(String name, final int type) {
        new FileDownloadEntity(name).getFileDownloadCall(RetrofitUtils.getInstance().retrofitService).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx status writes nothing, so any existing template file is left as it
                    // was.
                    if (!response.isSuccessful()) {
                        mView.showError(response.errorBody().string());
                        return;
                    }
                    // The file path comes from OssUtil for this template type, and any existing
                    // content there is overwritten.
                    FileOutputStream out = new FileOutputStream(OssUtil.getOutputMediaFileUri(type).getPath());
                    try {
                        // The whole body is read into memory before it is written.
                        out.write(response.body().bytes());
                    } finally {
                        // The stream is closed even if write throws, and that IOException still
                        // reaches the catch below.
                        out.close();
                    }
                } catch (IOException e) {
                    // IO failures from reading the error body, opening the file or writing are all
                    // reported the same way.
                    mView.showError(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }
}
