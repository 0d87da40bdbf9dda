/*
 * Pairs the password-login view, which has a single success callback, with the presenter's one
 * login entry point.
 */
package com.spark.qyt.spark_qyt.ui.loginpwd;

import android.content.Context;

import com.spark.qyt.spark_qyt.base.BaseView;

public class LoginPwdContract {

    interface LoginPwdView extends BaseView {
        void isSuccessful();
    }

    interface LoginPwdPresenter {
        void login(String phone, String password, Context context);
    }
}
