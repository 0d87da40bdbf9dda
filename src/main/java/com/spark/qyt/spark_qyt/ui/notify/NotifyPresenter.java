/*
 * Turns the two message requests into callbacks on the attached view: getMessage ends in setList,
 * deleteMessage in deleteSucc, and any failed status or network error in showError. Both calls run
 * asynchronously through Retrofit's enqueue, so the view hears back after the request returns. On
 * Android, Retrofit delivers those callbacks on the main thread, so the view may touch its widgets
 * directly. Every call sends the header from RetrofitUtils.getHeard().
 */
package com.spark.qyt.spark_qyt.ui.notify;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.MessageBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's messages of one type and deletes single messages.
 */
public class NotifyPresenter extends IPersenter<NotifyContract.View> implements NotifyContract.Presenter {

    @Inject
    public NotifyPresenter() {
    }

    /**
     * 获取消息列表, from index start on
     */
    public void getMessage(String start, String type) {
        // start is passed as a string, "0" for the first page; type selects which kind of message
        // the server returns.
        RetrofitUtils.getInstance().retrofitService.getMessage(RetrofitUtils.getHeard(), start, type).enqueue(new Callback<MessageBean>() {
            @Override
            public void onResponse(Call<MessageBean> call, Response<MessageBean> response) {
                if (response.isSuccessful()) {
                    mView.setList(response.body().data);
                } else {
                    try {
                        // For a non-2xx reply, the error body text, which can hold a status such
                        // as 401, is handed to the view; reading it can throw IOException, which
                        // is only printed, and then the view hears nothing.
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageBean> call, Throwable t) {
                // Transport failures, such as no network, a timeout or a body that cannot be
                // parsed, reach the view as the exception's toString text.
                mView.showError(t.toString());
            }
        });
    }

    /**
     * 删除一条消息
     */
    public void deleteMessage(String id) {
        RetrofitUtils.getInstance().retrofitService.deleteMessage(RetrofitUtils.getHeard(), id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // deleteSucc gets no id; the view must remember which row it asked to delete.
                    mView.deleteSucc();
                } else {
                    try {
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }
}
