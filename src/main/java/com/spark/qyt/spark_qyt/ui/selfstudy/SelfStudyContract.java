/*
 * Pairs the self-study screen with its presenter; the view receives the parsed suggestion body
 * through succ.
 */
package com.spark.qyt.spark_qyt.ui.selfstudy;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.SelfStudyBean;

public class SelfStudyContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        void succ(SelfStudyBean body);
    }
}
