/*
 * Fetches the common-question list from index start, then passes the whole ProblemBean to the
 * view's succ or error text to showError. The request is enqueued, so the answer arrives after
 * getProblems returns, and only one of the two outcome methods runs per request.
 */
package com.spark.qyt.spark_qyt.ui.problem;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.ProblemBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the list of common questions.
 */
public class ProblemPresenter extends IPersenter<ProblemContract.View> implements ProblemContract.Presenter {

    @Inject
    public ProblemPresenter() {
    }

    /**
     * 常见问题列表, from index start on
     */
    public void getProblems(int start) {
        RetrofitUtils.getInstance().retrofitService.getProblems(RetrofitUtils.getHeard(), start).enqueue(new Callback<ProblemBean>() {
            @Override
            public void onResponse(Call<ProblemBean> call, Response<ProblemBean> response) {
                if (response.isSuccessful()) {
                    // The whole response object is passed on, not just a list.
                    mView.succ(response.body());
                } else {
                    try {
                        // A non-2xx reply passes its body text, for example one containing 401, to
                        // showError; if reading it fails, the error is only printed and the view
                        // hears nothing.
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProblemBean> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }
}
