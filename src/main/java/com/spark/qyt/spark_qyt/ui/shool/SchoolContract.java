/*
 * Empty view and presenter interfaces for the school screen, built on the base MVP types.
 */
package com.spark.qyt.spark_qyt.ui.shool;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class SchoolContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View > {

    }
}
