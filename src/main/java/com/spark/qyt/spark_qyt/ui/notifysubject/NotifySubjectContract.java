/*
 * Pairs the message detail view, which takes one fetched MessageBean.Message, with a presenter
 * that adds nothing to BasePresenter.
 */
package com.spark.qyt.spark_qyt.ui.notifysubject;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.MessageBean;

public class NotifySubjectContract {

    interface View extends BaseView {
        void succ(MessageBean.Message body);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
