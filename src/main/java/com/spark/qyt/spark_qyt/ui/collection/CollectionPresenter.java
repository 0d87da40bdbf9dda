/*
 * Runs the collection screen's two requests with Retrofit's enqueue and reports back to the
 * attached view. Each request calls showProgress first. On completion it passes a successful body
 * to succ or getQuestionSucc, or passes the error-body text or the throwable's text to showError.
 * It then calls hideProgress on every path. attachView must run before either request, since both
 * use the stored view.
 */
package com.spark.qyt.spark_qyt.ui.collection;

import com.spark.qyt.spark_qyt.bean.QuestionWraaper;
import com.spark.qyt.spark_qyt.bean.SubjectBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionPresenter implements CollectionContract.Presenter {
    /**
     * Set by attachView; detachView leaves it in place.
     */
    CollectionContract.View view;

    @Override
    public void attachView(CollectionContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 我的收藏列表
     */
    public void getCollections() {
        view.showProgress();
        RetrofitUtils.getInstance().retrofitService.getCollections(RetrofitUtils.getHeard()).enqueue(new Callback<List<SubjectBean>>() {

            @Override
            public void onResponse(Call<List<SubjectBean>> call, Response<List<SubjectBean>> response) {
                // isSuccessful covers HTTP statuses 200 to 299; any other status takes the
                // error-body branch.
                if (response.isSuccessful()) {
                    view.succ(response.body());
                } else {
                    try {
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                view.hideProgress();
            }

            @Override
            public void onFailure(Call<List<SubjectBean>> call, Throwable t) {
                // Network and conversion failures arrive here rather than in onResponse.
                view.showError(t.toString());
                view.hideProgress();
            }
        });
    }

    /**
     * 收藏的某个科目的题目
     */
    public void getQuestions(String subjectId) {
        view.showProgress();
        RetrofitUtils.getInstance().retrofitService.getQuestions(RetrofitUtils.getHeard(), subjectId).enqueue(new Callback<QuestionWraaper>() {
            @Override
            public void onResponse(Call<QuestionWraaper> call, Response<QuestionWraaper> response) {
                if (response.isSuccessful()) {
                    view.getQuestionSucc(response.body());
                } else {
                    try {
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                view.hideProgress();
            }

            @Override
            public void onFailure(Call<QuestionWraaper> call, Throwable t) {
                view.showError(t.toString());
                view.hideProgress();
            }
        });
    }
}
