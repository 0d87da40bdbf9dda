/*
 * Sends three requests for the wrong-question analysis screen: fetch a report's analysis, collect
 * a question, and uncollect it. Each one builds its call from the shared RetrofitUtils service
 * with the header from getHeard, enqueues it, and reports back through mView. A 2xx answer leads
 * to a success callback, any other status to showError with the error body's text, and a call that
 * fails outright to showError with the throwable's text. The requests are independent, and nothing
 * is kept between them.
 */
package com.spark.qyt.spark_qyt.ui.wrongparsing;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.AnalysisBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads a report's analysis and adds or removes a question from the collection.
 */
public class WrongParsingPresenter extends IPersenter<WrongPrasingContract.WrongPrasingView> implements WrongPrasingContract.WrongParsingPresenter {

    /**
     * Takes no dependencies; every request reaches the service through
     * RetrofitUtils.getInstance().
     */
    @Inject
    public WrongParsingPresenter() {
    }

    /**
     * 查看作答报告的解析; analysis is the mode the report screen passed ("1" or "2")
     */
    public void getAnalysis(String reportId, String analysis) {
        // enqueue returns at once and the callbacks run later, so the result reaches the screen
        // only through succ or showError.
        RetrofitUtils.getInstance().retrofitService.getAnalysis(RetrofitUtils.getHeard(), reportId, analysis).enqueue(new Callback<AnalysisBean>() {
            @Override
            public void onResponse(Call<AnalysisBean> call, Response<AnalysisBean> response) {
                // isSuccessful is true for status codes 200 to 299, and the body is then the
                // parsed AnalysisBean handed to succ.
                if (response.isSuccessful()) {
                    mView.succ(response.body());
                } else {
                    try {
                        // The error body is read as text and shown unchanged; if reading it fails,
                        // the exception is only printed and the view gets no message.
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AnalysisBean> call, Throwable t) {
                // onFailure covers calls that produced no usable answer, such as a lost connection
                // or a body that could not be converted; the throwable's toString is shown.
                mView.showError(t.toString());
            }
        });
    }

    /**
     * 收藏题目
     */
    public void collection(String questionId) {
        RetrofitUtils.getInstance().retrofitService.collection(RetrofitUtils.getHeard(), questionId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // The body of a successful collect answer is never read; success alone
                    // triggers collectionSucc.
                    mView.collectionSucc();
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

    /**
     * 取消收藏题目
     */
    public void cancelCollect(String questionId) {
        RetrofitUtils.getInstance().retrofitService.unCollection(RetrofitUtils.getHeard(), questionId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Handled the same way as collection, except that success reports
                    // unCollectionSucc.
                    mView.unCollectionSucc();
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
