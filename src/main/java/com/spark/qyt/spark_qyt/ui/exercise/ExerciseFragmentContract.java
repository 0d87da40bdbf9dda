/*
 * Pairs the exercise view's callbacks with the presenter's two requests, subject details and
 * jiaoJuan.
 */
package com.spark.qyt.spark_qyt.ui.exercise;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.bean.SubjectDetailsBean;
import com.spark.qyt.spark_qyt.bean.TestRequestBean;

public class ExerciseFragmentContract {

    interface ExerciseFragmentView extends BaseView {
        /**
         * Called with the details parsed from a getSubjectDetailPresenter reply.
         */
        void getSubjectDetailsBean(SubjectDetailsBean detailsBean);

        void isSuccessful(ReportBean body);
    }

    interface ExerciseFragmentPresenter {
        /**
         * The id is sent to the service as the question id.
         */
        void getSubjectDetailPresenter(String id);
        /**
         * A successful reply arrives through isSuccessful, anything else through showError.
         */
        void jiaoJuan(TestRequestBean requestBean);

    }
}
