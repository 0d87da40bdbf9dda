/*
 * Runs the profile screen's network work and reports results through the attached
 * PersonalInfoContract.View. getUserInfo and upLoadImg run on the io scheduler and deliver to the
 * main thread, while updateUserInfo and getOssInfo use Retrofit's enqueue callbacks. attachView
 * must be called before any request, because every callback uses view, and detachView leaves it in
 * place. Upload success reaches the activity as uploadSucc, which then calls updateUserInfo here.
 */
package com.spark.qyt.spark_qyt.ui.personalinfo;

import android.util.Log;

import com.spark.qyt.spark_qyt.bean.OssBean;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.utils.OssUtil;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalInfoPresenter implements PersonalInfoContract.Presenter {

	/**
	 * Set only by attachView; it is not cleared.
	 */
	public PersonalInfoContract.View view;

	@Override
	public void attachView(PersonalInfoContract.View view) {
		this.view = view;
	}

	@Override
	public void detachView() {

	}

	public void getUserInfo() {
		view.showProgress();
		RetrofitUtils.getInstance()
				.retrofitService
				.getUserInfo(RetrofitUtils.getHeard())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<UserDetailBean>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						view.showError(e.toString());
						view.hideProgress();
					}

					@Override
					public void onNext(UserDetailBean userDetailBean) {
						view.setUserInfo(userDetailBean);
						// hideProgress follows both the data and the error path, so loading always
						// ends after one result.
						view.hideProgress();
					}
				});
	}

	public void updateUserInfo(PersonalModel bean) {
		RetrofitUtils.getInstance()
				.retrofitService
				.updateUser(RetrofitUtils.getHeard(),
						bean)
				.enqueue(new Callback<ResponseBody>() {
					@Override
					public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
						// On a non-2xx reply, the error body text goes to showError, which is how
						// a "401" reply sends the user to login.
						if (response.isSuccessful()) {
							ToastUtil.shortShow("修改成功!");
							view.updateSucc();
						} else {
							try {
								view.showError(response.errorBody().string());
							} catch (IOException e) {
								e.printStackTrace();
							}
							ToastUtil.shortShow("修改失败!");
						}
						view.hideProgress();
					}

					@Override
					public void onFailure(Call<ResponseBody> call, Throwable t) {
						// A transport failure only ends the loading state, with no toast or error
						// callback.
						view.hideProgress();
					}
				});
	}


	public void getOssInfo() {
		RetrofitUtils.getInstance().retrofitService.getOssInfo(RetrofitUtils.getHeard())
				.enqueue(new Callback<OssBean>() {
					@Override
					public void onResponse(Call<OssBean> call, Response<OssBean> response) {
						// A successful reply's OssBean is not read; only failures are reported.
						if (!response.isSuccessful()) {
							try {
								view.showError(response.errorBody().string());
							} catch (IOException e) {
								e.printStackTrace();
							}
							ToastUtil.shortShow("获取oss信息失败");
						}
					}

					@Override
					public void onFailure(Call<OssBean> call, Throwable t) {
						ToastUtil.shortShow(t.getMessage());
					}
				});
	}

	public void upLoadImg(final String obj, final String uploadFilePath) {
		view.showProgress();
		Observable.create(new Observable.OnSubscribe<String>() {
			@Override
			public void call(Subscriber<? super String> subscriber) {
				// Runs on the io thread and emits whatever putObjectFromLocalFile returns;
				// onCompleted is never signalled.
				subscriber.onNext(OssUtil.putObjectFromLocalFile(obj, uploadFilePath));
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						view.showError(e.toString());
						view.hideProgress();
					}

					@Override
					public void onNext(String s) {
						Log.d(PersonalInfoPresenter.class.getSimpleName(), "上传成功!");
						// Any emitted value counts as success and does not end the progress here;
						// the hideProgress after the follow-up update does that.
						view.uploadSucc();
					}
				});
	}
}
