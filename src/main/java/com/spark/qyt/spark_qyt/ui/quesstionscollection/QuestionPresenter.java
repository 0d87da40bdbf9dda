/*
 * Fetches questions for a view. attachView stores the view, and getQuestions enqueues an
 * asynchronous Retrofit call with the auth header and id, then reports through succ or showError.
 * attachView must run before any response arrives, because both callbacks dereference the stored
 * view.
 */
package com.spark.qyt.spark_qyt.ui.quesstionscollection;

import com.spark.qyt.spark_qyt.bean.QuestionWraaper;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionPresenter implements  QuestionContract.Presenter {

    QuestionContract.View view;
    @Override
    public void attachView(QuestionContract.View view) {
        this.view=view;
    }

    @Override
    public void detachView() {

    }

    public void getQuestions(String id){
        RetrofitUtils.getInstance().retrofitService.getQuestions(RetrofitUtils.getHeard(),id)
                .enqueue(new Callback<QuestionWraaper>() {
                    @Override
                    public void onResponse(Call<QuestionWraaper> call, Response<QuestionWraaper> response) {
                        // Successful statuses go to succ with a body that may be null; other
                        // statuses pass the error body's text to showError.
                        if(response.isSuccessful()){
                            view.succ(response.body());
                        }else {
                            try {
                                view.showError(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<QuestionWraaper> call, Throwable t) {
                        // Transport failures reach showError as the throwable's string, which the
                        // view acts on only if it contains "401".
                        view.showError(t.toString());
                    }
                });
    }

}
