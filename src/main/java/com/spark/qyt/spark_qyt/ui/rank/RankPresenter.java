/*
 * Loads rankings for a RankView. getRanksData forwards to getHttpRankData, which passes
 * RetrofitUtils.doHttpBase a RankModel carrying the type and a subscriber. That subscriber sends
 * each result to ranksData and any error's string to showError; completion does nothing.
 */
package com.spark.qyt.spark_qyt.ui.rank;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.RanksBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import rx.Subscriber;

public class RankPresenter extends IPersenter<RankContract.RankView> implements RankContract.RankPresenter {
    @Override
    public void getRanksData(String type) {
        getHttpRankData(type);
    }

    public void getHttpRankData(String type) {
        RetrofitUtils.getInstance().doHttpBase(new RankModel(new Subscriber<RanksBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the view as text, and RankActivity acts on that text only when it
                // contains "401".
                mView.showError(e.toString());
            }

            @Override
            public void onNext(RanksBean ranksBean) {
                mView.ranksData(ranksBean);
            }
        }, type));
    }
}
