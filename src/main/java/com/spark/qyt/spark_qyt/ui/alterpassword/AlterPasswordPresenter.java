/*
 * Runs the two requests of the password screen, each as an enqueued Retrofit call carrying the
 * stored token: sendSms() asks for a code and alterPwd() submits the new password. Neither reads
 * the success body; the view only gets sendSmsSucc() or succ(), and failures go to showError().
 */
package com.spark.qyt.spark_qyt.ui.alterpassword;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.PasswordBean;
import com.spark.qyt.spark_qyt.bean.SendCodeBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the SMS code and changes the password.
 */
public class AlterPasswordPresenter extends IPersenter<AlterPasswordContract.View> implements AlterPasswordContract.Presenter {

    @Inject
    public AlterPasswordPresenter() {
    }

    /**
     * 发送验证码
     */
    public void sendSms(SendCodeBean bean) {
        // Typed as ResponseBody so Retrofit hands back the raw body without going through Gson;
        // its content is not read.
        RetrofitUtils.getInstance().retrofitService.sendSmsCode(RetrofitUtils.getHeard(), bean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isSuccessful() means a 2xx status; anything else goes to the error branch with
                // the server's body text.
                if (response.isSuccessful()) {
                    mView.sendSmsSucc();
                } else {
                    try {
                        // If reading the error body throws, only a stack trace is printed and the
                        // view gets no callback.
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

    /**
     * 修改密码; the password in bean is already MD5-encoded.
     */
    public void alterPwd(PasswordBean bean) {
        RetrofitUtils.getInstance().retrofitService.changePwd(RetrofitUtils.getHeard(), bean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    mView.succ();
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
                // Network failures land here; t.toString() puts the exception class name before
                // its message.
                mView.showError(t.toString());
            }
        });
    }
}
