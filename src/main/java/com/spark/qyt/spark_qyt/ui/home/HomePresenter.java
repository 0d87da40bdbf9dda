package com.spark.qyt.spark_qyt.ui.home;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.VersionCode;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of the main screen: fetches the latest version info once the screen opens.
 */
public class HomePresenter extends IPersenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    @Inject
    public HomePresenter() {
    }

    /**
     * 获取最新版本信息
     */
    @Override
    public void getVersionCode() {
        RetrofitUtils.getInstance().retrofitService.getVersionCode(RetrofitUtils.getHeard()).enqueue(new Callback<VersionCode>() {
            @Override
            public void onResponse(Call<VersionCode> call, Response<VersionCode> response) {
                if (response.isSuccessful()) {
                    mView.versionCode(response.body());
                } else {
                    try {
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionCode> call, Throwable t) {
                mView.showError(t.toString());
            }
        });
    }
}
