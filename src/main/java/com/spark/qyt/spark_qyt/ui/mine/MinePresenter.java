/*
 * Fetches the signed-in user's details and checks whether new messages exist, passing each result
 * to the attached MineContract.View. attachView must run before either request, because both
 * callbacks call the stored view. The user details go through an RxJava chain that does the
 * network work on an IO thread and delivers on the Android main thread. The new-message check uses
 * Retrofit's enqueue, which on Android delivers its callbacks on the main thread.
 */
package com.spark.qyt.spark_qyt.ui.mine;

import com.spark.qyt.spark_qyt.bean.NewMessageBean;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter implements MineContract.Presenter {

    private MineContract.View view;

    @Override
    public void attachView(MineContract.View view) {
        this.view  = view;
    }

    @Override
    public void detachView() {

    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(){

        // The value from RetrofitUtils.getHeard() is the first argument. subscribeOn and
        // unsubscribeOn keep the request and its teardown on the IO scheduler, and observeOn moves
        // onNext and onError to the main thread so the view can touch widgets.
        RetrofitUtils.getInstance().retrofitService.getUserInfo(RetrofitUtils.getHeard())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the chain, whether from the network or from parsing,
                        // reaches the view as the Throwable's toString text.
                        view.showError(e.toString());
                    }

                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        view.setUserInfo(userDetailBean);
                    }
                });
    }


    public void isExistNewMessage(){

        RetrofitUtils.getInstance().retrofitService.isExistNewMessage(RetrofitUtils.getHeard())
                .enqueue(new Callback<NewMessageBean>() {
                    @Override
                    public void onResponse(Call<NewMessageBean> call, Response<NewMessageBean> response) {
                        // isSuccessful is true only for an HTTP status from 200 to 299, and the
                        // parsed body is then handed over as is.
                        if (response.isSuccessful()){
                            view.succ(response.body());
                        }else{
                            try {
                                // For a non-2xx status the raw error body text goes to the view.
                                // Reading it can throw IOException, which is only printed.
                                view.showError(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewMessageBean> call, Throwable t) {
                    }
                });
    }
}
