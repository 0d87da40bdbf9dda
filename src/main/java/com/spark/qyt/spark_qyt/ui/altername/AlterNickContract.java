/*
 * Pairs the nickname screen's presenter with a view whose alterSucc callback reports that a
 * nickname update has completed.
 */
package com.spark.qyt.spark_qyt.ui.altername;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class AlterNickContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

        void alterSucc();
    }
}
