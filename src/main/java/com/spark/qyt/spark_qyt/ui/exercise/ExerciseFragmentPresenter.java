/*
 * Sends the exercise screen's two HTTP requests and passes the replies to mView from IPersenter.
 * Subject details go through RetrofitUtils.doHttpBase with a SingleChooseSubjectModle and an Rx
 * Subscriber, while jiaoJuan enqueues a Retrofit call directly; both add the header from
 * RetrofitUtils.getHeard.
 */
package com.spark.qyt.spark_qyt.ui.exercise;

import android.util.Log;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.bean.SubjectDetailsBean;
import com.spark.qyt.spark_qyt.bean.TestRequestBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

public class ExerciseFragmentPresenter extends IPersenter<ExerciseFragmentContract.ExerciseFragmentView> implements ExerciseFragmentContract.ExerciseFragmentPresenter {
    @Override
    public void getSubjectDetailPresenter(String id) {
        getSubjectDetailQuestionId(id);
    }

    /**
     * A successful response reaches the view through isSuccessful, an error response or a failure
     * through showError.
     */
    @Override
    public void jiaoJuan(TestRequestBean requestBean) {
        // The call is queued, so the method returns before the reply, and requestBean is passed to
        // the service unchanged.
        Call<ReportBean> reportBeanCall = RetrofitUtils.getInstance().retrofitService.jiaoJuan(RetrofitUtils.getHeard(), requestBean);
        reportBeanCall.enqueue(new Callback<ReportBean>() {
            @Override
            public void onResponse(Call<ReportBean> call, Response<ReportBean> response) {
                if (response.isSuccessful()) {
                    mView.isSuccessful(response.body());

                } else {
                    try {
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        // If the error body cannot be read, the trace is printed and the view
                        // hears nothing.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportBean> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }

    private void getSubjectDetailQuestionId(String id) {

        // The id becomes the question id of the model.
        RetrofitUtils.getInstance().doHttpBase(new SingleChooseSubjectModle(new Subscriber<SubjectDetailsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors here are only logged; the view gets no showError call for a failed
                // details request.
                Log.i("iiiiiii", "onError: " + e.toString());
            }

            @Override
            public void onNext(SubjectDetailsBean subjectDetailsBean) {
                mView.getSubjectDetailsBean(subjectDetailsBean);
            }
        }, id));
    }
}
