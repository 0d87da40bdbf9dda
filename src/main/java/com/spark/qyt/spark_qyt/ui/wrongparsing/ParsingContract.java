/*
 * Pairs the analysis page's view callbacks, for loaded content and accepted feedback, with its
 * presenter type.
 */
package com.spark.qyt.spark_qyt.ui.wrongparsing;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class ParsingContract {
    interface View extends BaseView {
        public void succ(String json);
        public void errorSucc();
    }

    interface Presenter extends BasePresenter<View> {

    }
}
