/*
 * Turns the two chapter requests into view updates. Both load methods go through
 * getHttpSectionList, which wraps the type and a new subscriber in a DetailPaperModel and hands it
 * to RetrofitUtils. The subscriber routes the result by type and keeps the last list in
 * sectionList or paperBeanList before calling the view.
 */
package com.spark.qyt.spark_qyt.ui.section;

import android.util.Log;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.PaperBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.util.List;

import rx.Subscriber;

public class SectionPresenter extends IPersenter<SectionContract.SectionView> implements SectionContract.SectionPresenter {


    private List<PaperBean> paperBeanList;
    private List<PaperBean> sectionList;

    @Override
    public void loadSectionList(String chapterId) {
        getHttpSectionList("3", chapterId);
    }

    @Override
    public void loadPaperData(String chapterId) {
        getHttpSectionList("2", chapterId);
    }

    /**
     * type为"3"时加载章节试卷列表，否则加载章节测试
     */
    public void getHttpSectionList(final String type , String chapterId) {
        // The subscriber captures type, so each response reaches the right view method even when
        // both requests are in flight.
        Subscriber subscriber = new Subscriber<List<PaperBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The activity scans this toString text for "401".
                mView.showError(e.toString());
                e.printStackTrace();
            }

            @Override
            public void onNext(List<PaperBean> paperBeen) {
                if ("3".equals(type)) {
                    sectionList = paperBeen;
                    mView.showSectionList(paperBeen);
                    Log.i("ContentValues", "________3_____onNext: " + paperBeen.toString());
                } else {
                    paperBeanList = paperBeen;
                    // Only the first paper of the test list is used; an empty list becomes null,
                    // which makes the activity hide its test row.
                    mView.showPaperData(paperBeen.isEmpty() ? null : paperBeen.get(0));
                    Log.i("ContentValues", "________2_____onNext: " + paperBeen.toString());
                }
            }
        };
        RetrofitUtils.getInstance().doHttpBase(new DetailPaperModel(subscriber, type,chapterId));

    }


}
