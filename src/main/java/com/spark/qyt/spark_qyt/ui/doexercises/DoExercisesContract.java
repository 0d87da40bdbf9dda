/*
 * Pairs the requests DoExercisesPresenter sends over HTTP with the view callbacks that receive
 * each reply.
 */
package com.spark.qyt.spark_qyt.ui.doexercises;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.NextTestBean;
import com.spark.qyt.spark_qyt.bean.TestPaperDetailsBean;

import java.util.List;

public class DoExercisesContract {
    interface DoExerciseView extends BaseView {
        void getTestPagerDetails(TestPaperDetailsBean detailsBean);

        void nextTest(List<NextTestBean> nextTestBeen);

        //收藏
        void isCollection(boolean collStatus, boolean collection);

        //退出
        void isBack();
        /**
         * Receives either the error body text or the failure's toString from midSave.
         */
        void backError(String errorString);
    }

    interface DoExercisePresenter {
        void getTestPagerDetailsPresenter(String paperId);

        void getNextTest(String id);

        /**
         * When collection is true the service's collection endpoint is called, otherwise its
         * unCollection endpoint; the outcome returns through isCollection.
         */
        void collection(boolean collection, String questionId);

        void midSave(String paperId, String dataJson);


    }
}
