/*
 * Declares the login screen's registration-result callback and the presenter call that starts the
 * check.
 */
package com.spark.qyt.spark_qyt.ui.login;

import com.spark.qyt.spark_qyt.base.BaseView;

public class LoginContract {
    interface LoginView extends BaseView {
        public void isRegister(boolean isRegi);
    }

    interface LoginPresenter{
        public void getIsRegister(String phone);
    }
}
