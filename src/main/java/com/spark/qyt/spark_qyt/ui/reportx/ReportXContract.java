/*
 * Declares the empty view and presenter interfaces that pair the report activity with
 * ReportXPresenter.
 */
package com.spark.qyt.spark_qyt.ui.reportx;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class ReportXContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
