/*
 * Serves the question detail screen with two separate requests: problemDetail loads one question
 * by id and hands it to succ, and problemSolved marks a question as solved and calls solveSucc
 * once the server accepts. Both go out asynchronously with the header from
 * RetrofitUtils.getHeard(), and each failed status or network error ends in showError with text.
 * Nothing orders the two calls; a caller that needs the detail before marking the question solved
 * must wait for succ.
 */
package com.spark.qyt.spark_qyt.ui.problemdesc;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.ProblemBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one common question and marks it as solved.
 */
public class ProblemDescPresenter extends IPersenter<ProblemDescContract.View> implements ProblemDescContract.Presenter {

    @Inject
    public ProblemDescPresenter() {
    }

    /**
     * 常见问题详情
     */
    public void problemDetail(String id) {
        RetrofitUtils.getInstance().retrofitService.problemDetail(RetrofitUtils.getHeard(), id).enqueue(new Callback<ProblemBean.Problem>() {
            @Override
            public void onResponse(Call<ProblemBean.Problem> call, Response<ProblemBean.Problem> response) {
                if (response.isSuccessful()) {
                    // The body is the single Problem itself, not a wrapper list.
                    mView.succ(response.body());
                } else {
                    try {
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProblemBean.Problem> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }

    /**
     * 问题变为已解决
     */
    public void problemSolved(String id) {
        RetrofitUtils.getInstance().retrofitService.problemSolved(RetrofitUtils.getHeard(), id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    mView.solveSucc();
                } else {
                    try {
                        // Error body text may carry a status such as 401; a body that cannot be
                        // read is only printed.
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }
}
