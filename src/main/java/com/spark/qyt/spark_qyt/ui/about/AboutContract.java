/*
 * Declares the results the About screen's presenter delivers to its view: the about-us details
 * through succ and version info through upgrade.
 */
package com.spark.qyt.spark_qyt.ui.about;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.AboutUsBean;
import com.spark.qyt.spark_qyt.bean.VersionBean;

public class AboutContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void succ(AboutUsBean bean);
        /**
         * AboutActivity treats a null body as nothing to do and shows no toast.
         */
        void upgrade(VersionBean body);
    }
}
