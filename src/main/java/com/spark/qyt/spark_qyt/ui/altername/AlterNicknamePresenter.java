/*
 * Sends a nickname change to the server through the shared Retrofit service and reports the
 * outcome to the attached view. attachView must be called before updateUserInfo, because both
 * callbacks dereference the stored view. A successful response shows a success toast and calls
 * alterSucc. An error body or a transport failure is passed to showError as text and is followed
 * by a failure toast.
 */
package com.spark.qyt.spark_qyt.ui.altername;

import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalModel;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlterNicknamePresenter implements AlterNickContract.Presenter{

    AlterNickContract.View view;

    @Override
    public void detachView() {
        
    }

    @Override
    public void attachView(AlterNickContract.View view) {
        this.view = view;
    }

    public void updateUserInfo(PersonalModel bean){
        // The request carries the header from RetrofitUtils.getHeard and the model as its body.
        // enqueue runs the call asynchronously and delivers one of the two callbacks later.
        RetrofitUtils.getInstance().retrofitService.updateUser(RetrofitUtils.getHeard(),bean)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()){
                            ToastUtil.shortShow("修改成功!");
                            view.alterSucc();
                        }else {
                            try {
                                // The activity searches this error-body text for 401. If reading
                                // the body throws, showError is skipped but the failure toast
                                // still appears.
                                view.showError(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            ToastUtil.shortShow("修改失败!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure passes the throwable's string form, which does not
                        // come from an HTTP response body.
                        view.showError(t.toString());
                        ToastUtil.shortShow("修改失败!");
                    }
                });
    }
}
