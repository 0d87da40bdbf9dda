/*
 * Loads the grade tree and saves the user's pick for the grade screens. getGrade runs the
 * GradeModel request. dataFormat turns the list of groups into parallel lists, the group names and
 * each group's grade names, and passes them to the view's setGrade together with the beans.
 * updateUserInfo posts the chosen grade, then calls succ on a 2xx reply or showError otherwise.
 */
package com.spark.qyt.spark_qyt.ui.setgrade;

import android.util.Log;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.GradeResponseBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

public class GradePresenter extends IPersenter<GradeContract.View> implements GradeContract.Presenter {

    @Override
    public void getGrade() {
        RetrofitUtils.getInstance().doHttpBase(new GradeModel(new Subscriber<List<GradeResponseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed grade request is only logged, so setGrade is not called.
                Log.i("ContentValues", "onNext: " + e.toString());
            }

            @Override
            public void onNext(List<GradeResponseBean> responseBean) {
                Log.i("ContentValues", "onNext: " + responseBean.toString());
                dataFormat(responseBean);
            }
        }));
    }

    /**
     * Index i in total, content and gradeResponseBeen always refers to the same group, and index j
     * in content.get(i) refers to grade j of that group; the wheel listeners rely on this to map a
     * selection back to an id. Example: beans [X with grades [x1, x2]] give total [X] and content
     * [[x1, x2]].
     */
    public void dataFormat(List<GradeResponseBean> gradeResponseBeen) {
        ArrayList<String> total = new ArrayList<>();
        ArrayList<ArrayList<String>> content = new ArrayList<>();
        for (int i = 0; i < gradeResponseBeen.size(); i++) {
            total.add(gradeResponseBeen.get(i).getName());
        }
        for (int i = 0; i < gradeResponseBeen.size(); i++) {
            ArrayList<String> subTotal = new ArrayList<>();
            for (int j = 0; j < gradeResponseBeen.get(i).getGradeList().size(); j++) {
                subTotal.add(gradeResponseBeen.get(i).getGradeList().get(j).getName());
            }
            content.add(subTotal);
        }
        mView.setGrade(total, content, gradeResponseBeen);

    }


    /**
     * Update user info
     *
     * @param bean
     */
    public void updateUserInfo(PersonalModel bean) {
        RetrofitUtils.getInstance().retrofitService.updateUser(RetrofitUtils.getHeard(), bean)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            mView.succ();
                        } else {
                            try {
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
