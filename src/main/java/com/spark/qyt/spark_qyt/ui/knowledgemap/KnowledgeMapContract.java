/*
 * Pairs the knowledge-map view and presenter types; neither adds methods to its base.
 */
package com.spark.qyt.spark_qyt.ui.knowledgemap;

import com.spark.qyt.spark_qyt.base.BasePresenter;
import com.spark.qyt.spark_qyt.base.BaseView;

public class KnowledgeMapContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
