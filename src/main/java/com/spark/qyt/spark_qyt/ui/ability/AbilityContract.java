/*
 * Declares the callbacks between the ability list screen and its presenter; the view receives the
 * subject list through succ.
 */
package com.spark.qyt.spark_qyt.ui.ability;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.SubjectBean;

import java.util.List;

public class AbilityContract {
    interface Presenter {
    }

    interface View extends BaseView {
        void succ(List<SubjectBean> body);
    }
}
