/*
 * Checks the phone number's format, then asks the server whether it is registered and reports the
 * answer to the login view.
 */
package com.spark.qyt.spark_qyt.ui.login;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter extends IPersenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    @Override
    public void getIsRegister(String phone) {
        if (isPhone(phone)) {
            getHttpIsResister(phone);
        } else {
            ToastUtil.shortShow("请输入正确的手机号");
        }
    }


    public boolean isPhone(String str) {
        // Eleven digits, where the first is 1 and the second is 3 to 9. 13812345678 passes;
        // 12812345678 and the ten-digit 1381234567 fail.
        String regex = "^1[3456789]\\d{9}$";
        return Pattern.matches(regex, str);
    }

    public void getHttpIsResister(String phone) {
        Call<ResponseBody> isResister = RetrofitUtils.getInstance().retrofitService.isResister(RetrofitUtils.getHeard(), phone);
        isResister.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any 2xx status counts as registered, and any other status, including server
                // errors, counts as not registered; the body is never read.
                if (response.isSuccessful()) {
                    mView.isRegister(true);
                } else {
                    mView.isRegister(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failures with no HTTP response, such as no connection, go to showError as the
                // throwable's text.
                mView.showError(t.toString());
            }
        });
    }

}
