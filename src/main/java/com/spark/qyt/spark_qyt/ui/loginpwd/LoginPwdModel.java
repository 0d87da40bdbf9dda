/*
 * Wraps one login request. It holds the phone number, password and the caller's subscriber, and
 * builds the login observable from a LoginRequestBean plus the shared header. It returns the
 * subscriber so the base request machinery can attach it.
 */
package com.spark.qyt.spark_qyt.ui.loginpwd;

import com.spark.qyt.spark_qyt.bean.LoginRequestBean;
import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import rx.Observable;
import rx.Subscriber;

public class LoginPwdModel extends HttpResultFuncBase {

    private Subscriber subscriber;
    private String password;
    private String phone;

    public LoginPwdModel(Subscriber subscriber, String phone, String password) {
        this.subscriber = subscriber;
        this.password = password;
        this.phone = phone;
    }

    @Override
    public Observable getObservable(RetrofitService retrofitService) {
        // When called through LoginPwdPresenter, password is already the MD5 hex digest, not the
        // typed text.
        return retrofitService.login(RetrofitUtils.getHeard(), new LoginRequestBean(phone, password));
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
