/*
 * Declares the rank screen's view callback, ranksData, and the presenter call, getRanksData, which
 * takes a rank type.
 */
package com.spark.qyt.spark_qyt.ui.rank;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.RanksBean;

public class RankContract {
    interface RankView extends BaseView {
        void ranksData(RanksBean ranksBean);

    }

    interface RankPresenter {
        void getRanksData(String type);

    }
}
