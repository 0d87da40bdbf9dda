/*
 * Pairs the grade screens with GradePresenter. getGrade leads to setGrade, which receives group
 * names, each group's grade names and the raw beans, all in the same order. succ reports a saved
 * choice.
 */
package com.spark.qyt.spark_qyt.ui.setgrade;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.GradeResponseBean;

import java.util.ArrayList;
import java.util.List;

public class GradeContract {
    interface View extends BaseView {
        void setGrade(ArrayList<String> total, ArrayList<ArrayList<String>> content, List<GradeResponseBean> responseBeen);

        void succ();
    }

    interface Presenter extends BasePresenter<View> {
        void getGrade();
    }
}
