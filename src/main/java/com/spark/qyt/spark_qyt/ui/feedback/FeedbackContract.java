/*
 * Declares the feedback view callbacks, a send-success signal and one for the joined
 * uploaded-image string, and a presenter with no methods of its own.
 */
package com.spark.qyt.spark_qyt.ui.feedback;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class FeedbackContract {
    interface View extends BaseView {
        void succ();
        void uploadImgSucc(String imgs);
    }
    interface Presenter extends BasePresenter<View> {
    }
}
