/*
 * Declares the calls between the common-questions screen and its presenter, which delivers loaded
 * problems through succ.
 */
package com.spark.qyt.spark_qyt.ui.problem;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.ProblemBean;

public class ProblemContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void succ(ProblemBean body);
    }
}
