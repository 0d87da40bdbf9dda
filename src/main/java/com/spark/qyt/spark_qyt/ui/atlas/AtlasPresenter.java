/*
 * Loads the atlas list by wrapping a subscriber and the subject id in an AtlasModel and handing it
 * to RetrofitUtils.doHttpBase. The subscriber forwards each emitted list to the view's
 * showAtlasList and any error to showError.
 */
package com.spark.qyt.spark_qyt.ui.atlas;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.AtlasBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.util.List;

import rx.Subscriber;

public class AtlasPresenter extends IPersenter<AtlasContract.AtlasView> implements AtlasContract.AtlasPresenter {

    @Override
    public void loadAtlasList(String id) {
        getHttpAtlasList(id);
    }

    public void getHttpAtlasList(String id) {
        Subscriber<List<AtlasBean>> subscriber = new Subscriber<List<AtlasBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error's toString text is what the view scans for "401".
                mView.showError(e.toString());
            }

            @Override
            public void onNext(List<AtlasBean> atlasBeen) {
                mView.showAtlasList(atlasBeen);
            }
        };
        RetrofitUtils.getInstance().doHttpBase(new AtlasModel(subscriber, id));
    }
}
