/*
 * Pairs an empty presenter interface, typed on its nested View, with an empty view interface.
 */
package com.spark.qyt.spark_qyt.ui.comment;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class CommentContract {
    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
