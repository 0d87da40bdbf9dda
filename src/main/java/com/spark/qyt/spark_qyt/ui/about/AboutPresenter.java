/*
 * Loads the about-us data and the latest version info for the about screen using two request
 * styles: aboutUs() goes through RetrofitUtils.doHttpBase() with an RxJava subscriber, and
 * checkUpgrade() through a plain enqueued call. Both send the stored token and report success to
 * the view, or an error text through showError().
 */
package com.spark.qyt.spark_qyt.ui.about;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.AboutUsBean;
import com.spark.qyt.spark_qyt.bean.VersionBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

/**
 * Loads the contact details and checks for a newer version.
 */
public class AboutPresenter extends IPersenter<AboutContract.View> implements AboutContract.Presenter {

    @Inject
    public AboutPresenter() {
    }

    /**
     * 关于我们
     */
    public void aboutUs() {
        RetrofitUtils.getInstance().doHttpBase(new AboutModel(new Subscriber<AboutUsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Here e.toString() includes the exception class and its status line, so a 401 is
                // visible to a view that searches the message.
                mView.showError(e.toString());
            }

            @Override
            public void onNext(AboutUsBean aboutUsBean) {
                mView.succ(aboutUsBean);
            }
        }));
    }

    /**
     * 检查更新
     */
    public void checkUpgrade() {
        RetrofitUtils.getInstance().retrofitService.checkUpgrade(RetrofitUtils.getHeard()).enqueue(new Callback<VersionBean>() {
            @Override
            public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                if (response.isSuccessful()) {
                    mView.upgrade(response.body());
                } else {
                    try {
                        // Unlike aboutUs(), this message is only the response body, without the
                        // status code.
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionBean> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }
}
