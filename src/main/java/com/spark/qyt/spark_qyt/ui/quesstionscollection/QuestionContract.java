/*
 * Declares the question screen's presenter and view pair, with succ delivering a loaded
 * QuestionWraaper.
 */
package com.spark.qyt.spark_qyt.ui.quesstionscollection;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.QuestionWraaper;

public class QuestionContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends  BaseView {

        void succ(QuestionWraaper body);
    }
}
