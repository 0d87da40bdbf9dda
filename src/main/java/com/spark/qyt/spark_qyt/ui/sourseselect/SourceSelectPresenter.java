/*
 * Backs the subject-choice screen with two requests. getSubjects runs a CourseModel through
 * RetrofitUtils.doHttpBase with an RxJava Subscriber and hands each emitted subject list to
 * showSubjects. saveSubjects posts the chosen codes and calls saveSuccessful when the server
 * accepts them. Errors from either path reach the view as text through showError. The two use
 * different request styles, Rx for loading and an enqueued Retrofit Call for saving, but both
 * report back asynchronously.
 */
package com.spark.qyt.spark_qyt.ui.sourseselect;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.CourseBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.home.CourseModel;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

/**
 * Loads all subjects (the chosen ones first, in the user's order) and saves the new choice.
 */
public class SourceSelectPresenter extends IPersenter<SourceSelectContract.SourceSelectView> implements SourceSelectContract.SourceSelectPresenter {

    @Inject
    public SourceSelectPresenter() {
    }

    /**
     * 获取全部学科
     */
    @Override
    public void getSubjects() {
        RetrofitUtils.getInstance().doHttpBase(new CourseModel(new Subscriber<List<CourseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.toString());
            }

            @Override
            public void onNext(List<CourseBean> courseBeen) {
                mView.showSubjects(courseBeen);
            }
        }));
    }

    /**
     * 保存选择的学科: the course ids in display order
     */
    @Override
    public void saveSubjects(List<String> codes) {
        RetrofitUtils.getInstance().retrofitService.saveSubjects(RetrofitUtils.getHeard(), codes).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    mView.saveSuccessful();
                } else {
                    try {
                        // A non-2xx body, such as one containing 401, goes to showError, and
                        // saveSuccessful is not called.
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
