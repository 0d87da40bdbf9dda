/*
 * Fetches one message's details by id and hands the result to the attached view, or the error body
 * text for a non-2xx response. attachView must be called first, because the callback uses the
 * stored view.
 */
package com.spark.qyt.spark_qyt.ui.notifysubject;

import com.spark.qyt.spark_qyt.bean.MessageBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifySubjectPresenter implements NotifySubjectContract.Presenter {

 NotifySubjectContract.View view;
    @Override
    public void attachView(NotifySubjectContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 获取消息详情
     */
    public void messageDetail(String id){

        // enqueue runs the request off the caller's thread. On Android, Retrofit delivers
        // onResponse on the main thread, so the view may update widgets directly.
        RetrofitUtils.getInstance().retrofitService.messageDetail(RetrofitUtils.getHeard(),id)
                .enqueue(new Callback<MessageBean.Message>() {
                    @Override
                    public void onResponse(Call<MessageBean.Message> call, Response<MessageBean.Message> response) {
                        if (response.isSuccessful()){
                            view.succ(response.body());
                        }else{
                            try {
                                // Reading the error body can throw IOException, which is only
                                // printed, and the view then gets nothing.
                                view.showError(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageBean.Message> call, Throwable t) {
                    }
                });

    }
}
