/*
 * Declares the view callbacks through which the presenter delivers analysis data and collection
 * results; the presenter interface declares none.
 */
package com.spark.qyt.spark_qyt.ui.wrongparsing;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.AnalysisBean;

public class WrongPrasingContract {
    interface WrongPrasingView extends BaseView {
        void succ(AnalysisBean bean);
        void unCollectionSucc();

        void collectionSucc();
    }

    interface WrongParsingPresenter {
    }
}
