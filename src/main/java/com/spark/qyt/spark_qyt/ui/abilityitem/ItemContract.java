/*
 * Declares the contract between the ability report screen and its presenter; the view's succ
 * receives the response body as a string.
 */
package com.spark.qyt.spark_qyt.ui.abilityitem;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class ItemContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView{
        void succ(String body);
    }
}
