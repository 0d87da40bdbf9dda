/*
 * Pairs the message-center view, which receives the new-message flags through succ, with its
 * presenter type; both build on the shared base interfaces.
 */
package com.spark.qyt.spark_qyt.ui.messagecenter;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.NewMessageBean;

public class MessageCenterContract {
    interface View extends BaseView{
        void succ(NewMessageBean body);
    }
    interface Presenter extends BasePresenter<View> {

    }
}
