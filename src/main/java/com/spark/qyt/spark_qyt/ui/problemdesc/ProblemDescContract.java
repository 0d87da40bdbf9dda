/*
 * Declares what the question-detail presenter reports back: the loaded Problem through succ, and
 * solveSucc once marking it solved succeeds.
 */
package com.spark.qyt.spark_qyt.ui.problemdesc;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.ProblemBean;

public class ProblemDescContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void succ(ProblemBean.Problem body);

        void solveSucc();
    }
}
