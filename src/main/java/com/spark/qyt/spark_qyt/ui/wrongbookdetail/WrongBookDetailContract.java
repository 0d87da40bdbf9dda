/*
 * Declares the two sides of the wrong-book detail MVP pair. The view interface is what the
 * presenter calls to render chapters, volume and edition lists, the title, popup labels, selection
 * highlights, share results and question lists. The presenter interface is what the view calls
 * when the popup opens, a volume or edition is picked, the page is left, shared or resumed, or a
 * question list is needed.
 */
package com.spark.qyt.spark_qyt.ui.wrongbookdetail;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.SubjectVersionListBean;
import com.spark.qyt.spark_qyt.bean.WrongBookDetailBean;
import com.spark.qyt.spark_qyt.bean.WrongBookShareRequestBean;
import com.spark.qyt.spark_qyt.bean.WrongQuestionListBean;

import java.util.List;

public class WrongBookDetailContract {
    interface WrongBookDetailView extends BaseView {
        void showChapters(List<WrongBookDetailBean> list);
        void showBookList(List<SubjectVersionListBean> list);
        void showBookTitle(String title);
        void showPopWindow(String first,String second);
        /**
         * The position passed here is a volume index: 0 for a name containing "上", 1 otherwise.
         */
        void showDefault(int poisiton);
        void showBookSelected(int poisiton);
        void showPopFirst();
        void showShareList(String shareId);
        /**
         * The presenter passes type and isWong back unchanged from loadQuestionList, together with
         * the edition id current when the response arrived.
         */
        void showQuestionList(String type, WrongQuestionListBean wrongQuestionList,boolean isWong,String subjectVersionId);
    }

    interface WrongBookDetailPresenter {
        void loadPopData(String id);
        void loadQuestionList(String type, String paperType,String chapterId,boolean isW);
        void loadChapters(String id);
        void onPopShow();
        void onSubVersionClick(int poisiton);
        void onBookVersionClick(int poisiton);
        void onBackSave(String subjectId);
        void onShare(List<WrongBookShareRequestBean> list);
        void onResume();
    }
}
