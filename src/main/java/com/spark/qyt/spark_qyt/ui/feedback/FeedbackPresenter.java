/*
 * Sends feedback for FeedbackActivity in two steps. upLoadImg compresses and uploads each local
 * image on an io thread and collects the returned keys into img. On completion it hands that
 * string to uploadImgSucc on the main thread. suggest then posts the SuggestBean with Retrofit and
 * reports succ or showError. attachView must run before either, since both call back through view.
 */
package com.spark.qyt.spark_qyt.ui.feedback;

import com.blankj.utilcode.utils.Utils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.bean.SuggestBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.utils.OssUtil;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FeedbackPresenter implements FeedbackContract.Presenter {
    FeedbackContract.View view;

    @Override
    public void attachView(FeedbackContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    public void suggest(SuggestBean bean) {
        // enqueue runs the request asynchronously; Retrofit on Android calls back on the main
        // thread.
        RetrofitUtils.getInstance().retrofitService.suggest(RetrofitUtils.getHeard(), bean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    view.succ();
                } else {
                    try {
                        // The raw error body goes to showError, where text containing "401" leads
                        // to the login screen.
                        view.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ToastUtil.shortShow("发送失败!");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures are logged and told like a refusal.
                t.printStackTrace();
                view.showError(t.toString());
                ToastUtil.shortShow("发送失败!");
            }
        });
    }

    String img = "";

    public void upLoadImg(List<String> path) {
        // Reset so that a second send does not append to the previous upload's addresses.
        img = "";
        Observable.from(path).map(new Func1<String, String>() {
            @Override
            public String call(String s) {
                String newPath = OssUtil.compressImage(s);
                // A random UUID without its dashes gives a fresh 32-character hex object key for
                // each image.
                String objectKey = UUID.randomUUID().toString().trim().replaceAll("-", "");
                return OssUtil.putObjectFromLocalFile(objectKey, newPath);

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        view.uploadImgSucc(img);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.toString());
                    }

                    @Override
                    public void onNext(String s) {
                        // Adds the object store's address (oss_endpoint) plus the key and a trailing
                        // comma. Two uploads give "<prefix>k1,<prefix>k2,".
                        img += Utils.getContext().getString(R.string.oss_endpoint) + s + ",";
                    }
                });
    }
}
