/*
 * Asks the server whether new notifications or activities exist and hands the answer to the
 * attached view. attachView must run before isExistNewMessage, because the callback dereferences
 * view.
 */
package com.spark.qyt.spark_qyt.ui.messagecenter;

import com.spark.qyt.spark_qyt.bean.NewMessageBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageCenterPresenter implements MessageCenterContract.Presenter {

    MessageCenterContract.View view;

    @Override
    public void attachView(MessageCenterContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    public void isExistNewMessage() {
        // The request runs asynchronously with the header from RetrofitUtils.getHeard. Retrofit on
        // Android delivers the callback on the main thread, so the view can update its widgets
        // directly.
        RetrofitUtils.getInstance().retrofitService.isExistNewMessage(RetrofitUtils.getHeard()).enqueue(new Callback<NewMessageBean>() {
            @Override
            public void onResponse(Call<NewMessageBean> call, Response<NewMessageBean> response) {
                if (response.isSuccessful()) {
                    view.succ(response.body());
                } else {
                    try {
                        // A non-2xx response passes its raw error body text to showError, where
                        // the views look for "401". If reading the body fails, the error is only
                        // printed.
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewMessageBean> call, Throwable t) {

            }
        });
    }

}
