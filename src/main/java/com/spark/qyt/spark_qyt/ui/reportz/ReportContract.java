/*
 * Pairs the report page's view and presenter types; neither adds anything to its base interface.
 */
package com.spark.qyt.spark_qyt.ui.reportz;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class ReportContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
