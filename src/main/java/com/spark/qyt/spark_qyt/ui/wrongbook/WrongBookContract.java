/*
 * Contract between a presenter that starts loading the wrong-question book list and a view that
 * receives the list or, through BaseView, an error message.
 */
package com.spark.qyt.spark_qyt.ui.wrongbook;

import com.spark.qyt.spark_qyt.base.BaseView;
import com.spark.qyt.spark_qyt.bean.WrongBookListBean;

import java.util.List;

public class WrongBookContract {
    interface WrongBookPresenter {
        void loadWrongBookList();

    }

    interface WrongBookView extends BaseView {
        void showWrongBookList(List<WrongBookListBean> listBeen);

    }
}
