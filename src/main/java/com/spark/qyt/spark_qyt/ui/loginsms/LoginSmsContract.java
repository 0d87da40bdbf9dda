/*
 * Declares the SMS screen's presenter calls: code check, code sending and registration. It also
 * declares the view callbacks that report the code check, the operation result and the send
 * outcome as booleans.
 */
package com.spark.qyt.spark_qyt.ui.loginsms;

import android.content.Context;

import com.spark.qyt.spark_qyt.base.BaseView;

public class LoginSmsContract {
    interface LoginSmsPresenter{
        void isCodeRight(String phone,String type,String code);
        void sendSmsCode(String phone,String type);
        void register(String phone, String password, String code, Context context);
    }
    interface LoginSmsView extends BaseView{
        void isCodeRight(boolean isRight);
        void isSuccessful(boolean isSuccessful);
        void isSendSmsCode(boolean isSend);

    }
}
