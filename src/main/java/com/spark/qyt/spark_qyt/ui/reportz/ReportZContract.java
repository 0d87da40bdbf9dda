/*
 * Pairs the presenter and view interfaces for the report screen: the presenter is bound to this
 * view, and the view receives the fetched list of ReportBean items through succ.
 */
package com.spark.qyt.spark_qyt.ui.reportz;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.ReportBean;

import java.util.List;

public class ReportZContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void succ(List<ReportBean> reportBeanList);
    }
}
