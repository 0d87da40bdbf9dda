/*
 * Loads the wrong-question book list for the fragment. Each load creates a WrongBookListModel with
 * a subscriber and runs it through RetrofitUtils.doHttpBase. onNext passes the received list to
 * showWrongBookList, and onError passes the exception's string form to showError. Nothing is
 * cached here, so each call starts a new request.
 */
package com.spark.qyt.spark_qyt.ui.wrongbook;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.WrongBookListBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.util.List;

import rx.Subscriber;

public class WrongBookPresenter extends IPersenter<WrongBookContract.WrongBookView>
        implements WrongBookContract.WrongBookPresenter {

    @Override
    public void loadWrongBookList() {
        getHttpWrongBookList();
    }

    public void getHttpWrongBookList() {
        RetrofitUtils.getInstance().doHttpBase(
                new WrongBookListModel(new Subscriber<List<WrongBookListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.toString());
                    }

                    @Override
                    public void onNext(List<WrongBookListBean> listBeen) {
                        mView.showWrongBookList(listBeen);
                    }
                }));
    }
}
