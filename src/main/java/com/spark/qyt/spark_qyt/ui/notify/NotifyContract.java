/*
 * Pairs the notification list view, which takes a message list and a delete-success signal, with a
 * presenter that adds nothing to BasePresenter.
 */
package com.spark.qyt.spark_qyt.ui.notify;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.MessageBean;

import java.util.List;

public class NotifyContract {

    interface View extends BaseView{
        void setList(List<MessageBean.Message> list);
        void deleteSucc();
    }

    interface Presenter extends BasePresenter<View>{

    }
}
