/*
 * Pairs the password screen's presenter with a view that is told when the password change succeeds
 * (succ) and when the verification SMS has been sent (sendSmsSucc).
 */
package com.spark.qyt.spark_qyt.ui.alterpassword;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class AlterPasswordContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void succ();

        void sendSmsSucc();
    }
}
