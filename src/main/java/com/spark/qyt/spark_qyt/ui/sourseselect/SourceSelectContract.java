/*
 * Pairs the subject-selection view, which receives the subject list and the save result, with a
 * presenter that loads subjects and saves a list of strings.
 */
package com.spark.qyt.spark_qyt.ui.sourseselect;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.CourseBean;

import java.util.List;

public class SourceSelectContract {
    interface SourceSelectView extends BaseView {
        void showSubjects(List<CourseBean> courseBeens);

        void saveSuccessful();
    }

    interface SourceSelectPresenter {
        void getSubjects();

        void saveSubjects(List<String> codes);
    }
}
