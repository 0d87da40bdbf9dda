package com.spark.qyt.spark_qyt.ui.abilityitem;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of one subject's ability report.
 */
public class ItemPresenter extends IPersenter<ItemContract.View> implements ItemContract.Presenter {

    @Inject
    public ItemPresenter() {
    }

    /**
     * 获取科目能力分析页面 (the page's HTML as text)
     */
    public void getAbility(String subjectId) {
        RetrofitUtils.getInstance().retrofitService.getAbility(RetrofitUtils.getHeard(), subjectId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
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
            public void onFailure(Call<String> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }
}
