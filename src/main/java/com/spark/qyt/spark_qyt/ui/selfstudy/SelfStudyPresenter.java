/*
 * Fetches self-study suggestions for one id through Retrofit and reports back to the attached
 * view. suggest queues the call asynchronously. A 2xx reply hands its body, which may be null, to
 * succ, and anything else ends in showError. attachView must run before suggest, because the
 * callbacks use the stored view without a check.
 */
package com.spark.qyt.spark_qyt.ui.selfstudy;

import com.spark.qyt.spark_qyt.bean.SelfStudyBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfStudyPresenter implements SelfStudyContract.Presenter {
    /**
     * Set by attachView and left unchanged by detachView.
     */
    private SelfStudyContract.View view;

    @Override
    public void attachView(SelfStudyContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    public void suggest(String id) {
        // getHeard supplies the request headers; enqueue runs the call in the background, and
        // Retrofit on Android delivers the callbacks on the main thread.
        RetrofitUtils.getInstance().retrofitService.getSuggest(RetrofitUtils.getHeard(), id)
                .enqueue(new Callback<SelfStudyBean>() {
                    @Override
                    public void onResponse(Call<SelfStudyBean> call, Response<SelfStudyBean> response) {
                        // isSuccessful is true for status codes 200 through 299.
                        if (response.isSuccessful()) {
                            view.succ(response.body());
                        } else {
                            try {
                                // Non-2xx replies pass the error body's text to showError, or the
                                // read failure's text.
                                view.showError(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                                view.showError(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SelfStudyBean> call, Throwable t) {
                        // On a network failure the view receives the throwable's text (its message can be null).
                        view.showError(t.toString());
                    }
                });


    }
}
