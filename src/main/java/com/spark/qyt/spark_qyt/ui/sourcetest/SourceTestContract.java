/*
 * Pairs the screen's view callbacks with the presenter actions that drive them. The activity calls
 * SourceTestPresenter on load, popup and exit events. Results come back through SourceTestView to
 * refill the chapter, paper and book lists and the popup labels.
 */
package com.spark.qyt.spark_qyt.ui.sourcetest;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.ChaptersBean;
import com.spark.qyt.spark_qyt.bean.PaperBean;
import com.spark.qyt.spark_qyt.bean.SubjectVersionListBean;

import java.util.List;

public class SourceTestContract {
    interface SourceTestView extends BaseView {
        void showPaperList(List<PaperBean> list);

        void showChapters(List<ChaptersBean> list);

        void showBookTitle(String title);

        void showPopWindow(String up, String down);

        void showDefault(int position);

        void showBookList(List<SubjectVersionListBean> listBeen);

        void showBookSelected(int position);

        void showPopFirst();
    }

    /**
     * The activity passes onSubVersionClick 0 for the first volume and 1 for the second.
     * onBookVersionClick takes an index into the book list last sent through showBookList.
     */
    interface SourceTestPresenter {
        void loadChapters(String bookVersionId);

        void loadPaperData(String type, String id);

        void loadPopData(String subjectId);

        void onSubVersionClick(int position);
        void onBookVersionClick(int position);
        void onBackSave(String subjectId);

        void onResume();

        void onPopShow();
    }
}
