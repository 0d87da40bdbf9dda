package com.spark.qyt.spark_qyt.ui.flexible;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.MessageBean;

import java.util.List;

/**
 * Same pair as the notification list, for the activity messages.
 */
public class FlexibleContract {

    interface View extends BaseView {
        void setList(List<MessageBean.Message> list);

        void deleteSucc();
    }

    interface Presenter extends BasePresenter<View> {

    }
}
