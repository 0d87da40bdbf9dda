/*
 * Fetches the subjects for the ability screen with the stored login token and passes the list, or
 * an error message, to the attached view.
 */
package com.spark.qyt.spark_qyt.ui.ability;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.SubjectBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the subjects that have an ability report.
 */
public class AbilityPresenter extends IPersenter<AbilityContract.View> implements AbilityContract.Presenter {

    @Inject
    public AbilityPresenter() {
    }

    /**
     * 能力画像的科目列表
     */
    public void getAbilities() {
        // enqueue() runs the call off the main thread; on Android, Retrofit delivers these
        // callbacks back on the main thread, so mView can be touched directly.
        RetrofitUtils.getInstance().retrofitService.getAbilities(RetrofitUtils.getHeard()).enqueue(new Callback<List<SubjectBean>>() {
            @Override
            public void onResponse(Call<List<SubjectBean>> call, Response<List<SubjectBean>> response) {
                // Any non-2xx status takes the other branch, passing the server's error body text
                // to showError().
                if (response.isSuccessful()) {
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
            public void onFailure(Call<List<SubjectBean>> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }
}
