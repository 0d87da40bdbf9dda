/*
 * Declares the empty View and Presenter interfaces that pair the practice screen with its
 * presenter through the base MVP types.
 */
package com.spark.qyt.spark_qyt.ui.doProblem;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class DoProblemContract {
    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter<DoProblemContract.View> {

    }
}
