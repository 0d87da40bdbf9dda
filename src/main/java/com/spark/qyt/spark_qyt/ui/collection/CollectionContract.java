/*
 * Defines the collection screen's view callbacks. succ receives the collected subjects,
 * getQuestionSucc receives the questions of one subject, and showProgress and hideProgress bracket
 * each request. Presenter declares no methods of its own.
 */
package com.spark.qyt.spark_qyt.ui.collection;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.QuestionWraaper;
import com.spark.qyt.spark_qyt.bean.SubjectBean;

import java.util.List;

public class CollectionContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        void succ(List<SubjectBean> collections);

        void showProgress();

        void hideProgress();

        void getQuestionSucc(QuestionWraaper questionWraaper);
    }
}
