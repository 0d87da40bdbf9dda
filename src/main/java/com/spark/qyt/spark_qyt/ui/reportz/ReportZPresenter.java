/*
 * Fetches the report history of a paper over Retrofit and passes the outcome to an attached view.
 * attachView must be called before reportHistory, because both response callbacks use the stored
 * view without a null check. detachView leaves the stored view in place.
 */
package com.spark.qyt.spark_qyt.ui.reportz;

import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportZPresenter implements ReportZContract.Presenter {
    ReportZContract.View view;

    @Override
    public void attachView(ReportZContract.View view) {
        this.view = view;

    }

    @Override
    public void detachView() {

    }

    /**
     * 历史记录
     *
     * @param paperId
     */
    public void reportHistory(String paperId) {
        // The call is enqueued rather than executed, so the callbacks run later; the request
        // header comes from RetrofitUtils.getHeard.
        RetrofitUtils.getInstance().retrofitService.reportHistory(RetrofitUtils.getHeard(),paperId).enqueue(new Callback<List<ReportBean>>() {

            @Override
            public void onResponse(Call<List<ReportBean>> call, Response<List<ReportBean>> response) {
                // 2xx responses reach the view through succ; other codes and failures through
                // showError.
                if (response.isSuccessful()) {
                    view.succ(response.body());
                } else {
                    try {
                        // Reading the error body can throw IOException, and in that case the view
                        // is never told anything and the trace is only printed.
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ReportBean>> call, Throwable t) {
                // Network or conversion failures pass only the throwable's text to the view.
                view.showError(t.toString());
            }
        });

    }
}
