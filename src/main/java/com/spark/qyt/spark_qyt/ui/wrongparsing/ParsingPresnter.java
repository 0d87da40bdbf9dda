/*
 * Performs the network calls behind the analysis page through a shared Retrofit service, passing a
 * header from RetrofitUtils on each request. The analysis and feedback requests run asynchronously
 * and report to the attached view, so attachView must be called first. The add and delete requests
 * run synchronously and return whether the server answered with a success status.
 */
package com.spark.qyt.spark_qyt.ui.wrongparsing;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.spark.qyt.spark_qyt.bean.ErrorBodyBean;
import com.spark.qyt.spark_qyt.bean.ErrorQuestion;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParsingPresnter implements ParsingContract.Presenter {
    ParsingContract.View view;

    @Override
    public void attachView(ParsingContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
    }

    public void getAnalysisDetail(String questionId, String type, String reportId) {
        // On Android, Retrofit delivers these callbacks on the main thread, so the view can update
        // its WebView directly.
        RetrofitUtils.getInstance().retrofitService.getAanlysisDetail(RetrofitUtils.getHeard(), questionId, type, reportId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    byte[] bytes = new byte[0];


                    String s = "";

                    try {
                        bytes = body.bytes();
                        // The whole body is decoded as UTF-8 and passed on unparsed, because the
                        // fragment splices it into the HTML template.
                        s = new String(bytes, "UTF-8");
                        view.succ(s);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // The error body is read as JSON with an error field; Gson returns null
                        // for an empty body, in which case the HTTP status message is shown
                        // instead. Unreadable or malformed bodies are only logged.
                        ErrorBodyBean error = new Gson().fromJson(response.errorBody().string(), ErrorBodyBean.class);
                        view.showError(error != null ? error.error : response.message());
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures report the throwable's text to the view.
                view.showError(t.toString());
            }
        });
    }

    /**
     * execute blocks the calling thread, so this must not run on the UI thread; the fragment calls
     * it from its JavaScript interface. An IOException yields false, just as a failed status does.
     */
    public boolean deleteWrongBook(String questionId) {
        Call<ResponseBody> call = RetrofitUtils.getInstance().retrofitService.deleteWrongBook(RetrofitUtils.getHeard(), questionId);
        boolean flag = false;
        Response<ResponseBody> res = null;
        try {
            res = call.execute();
            if (res.isSuccessful()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Same synchronous pattern as deleteWrongBook, returning true only on a successful status.
     */
    public boolean addWrongBook(String questionId) {
        Call<ResponseBody> call = RetrofitUtils.getInstance().retrofitService.addWrongBook(RetrofitUtils.getHeard(), questionId);
        boolean flag = false;
        Response<ResponseBody> res = null;
        try {
            res = call.execute();
            if (res.isSuccessful()) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public void error(ErrorQuestion bean) {
        RetrofitUtils.getInstance().retrofitService.error(RetrofitUtils.getHeard(), bean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Success tells the view the feedback was accepted; failures are reported as
                    // in getAnalysisDetail.
                    view.errorSucc();
                } else {
                    try {
                        ErrorBodyBean error = new Gson().fromJson(response.errorBody().string(), ErrorBodyBean.class);
                        view.showError(error != null ? error.error : response.message());
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                view.showError(t.toString());
            }
        });
    }
}
