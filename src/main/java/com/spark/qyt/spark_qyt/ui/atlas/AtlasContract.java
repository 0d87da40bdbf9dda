/*
 * Pairs the atlas screen's presenter and view: the presenter loads by subject id, and the view
 * receives the resulting list.
 */
package com.spark.qyt.spark_qyt.ui.atlas;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.AtlasBean;

import java.util.List;

public class AtlasContract {
    interface AtlasPresenter {
        void loadAtlasList(String id);
    }

    interface AtlasView extends BaseView {
        void showAtlasList(List<AtlasBean> atlasBeans);
    }
}
