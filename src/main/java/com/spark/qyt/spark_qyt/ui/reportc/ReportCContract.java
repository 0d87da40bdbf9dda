package com.spark.qyt.spark_qyt.ui.reportc;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

/**
 * Declares the view and presenter roles for the report screen, adding nothing beyond the base
 * types.
 */
public class ReportCContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
