package com.spark.qyt.spark_qyt.ui.systemset;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

/**
 * The settings screen only leads to other screens, so the pair adds nothing to the base
 * interfaces.
 */
public class SetContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
