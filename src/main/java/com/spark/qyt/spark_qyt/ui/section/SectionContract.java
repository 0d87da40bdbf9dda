/*
 * Pairs the section screen and its presenter: each load call for a chapterId ends in its matching
 * show method, and showPaperData may receive null.
 */
package com.spark.qyt.spark_qyt.ui.section;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.PaperBean;

import java.util.List;

public class SectionContract {


    interface SectionView extends BaseView {


        void showSectionList(List<PaperBean> paperBeen);

        void showPaperData(PaperBean paperBeen);

    }

    interface SectionPresenter {

        void loadSectionList(String chapterId);

        void loadPaperData(String chapterId);

    }
}
