/*
 * Runs the test-paper HTTP requests and reports each outcome to the view held as mView by
 * IPersenter. Paper details go through RetrofitUtils.doHttpBase with a TestPagerDetailsModel and
 * an Rx Subscriber. The other requests enqueue Retrofit calls directly and send success, error
 * responses and failures to different view callbacks. Every request adds the header from
 * RetrofitUtils.getHeard, and mView is read only when a reply arrives, not when the request is
 * made.
 */
package com.spark.qyt.spark_qyt.ui.doexercises;

import com.spark.qyt.spark_qyt.base.IPersenter;
import com.spark.qyt.spark_qyt.bean.MidSaveRequest;
import com.spark.qyt.spark_qyt.bean.NextTestBean;
import com.spark.qyt.spark_qyt.bean.TestPaperDetailsBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;

/**
 * Holds no state of its own; each method starts an independent request, so repeated calls send
 * repeated requests.
 */
public class DoExercisesPresenter extends IPersenter<DoExercisesContract.DoExerciseView> implements DoExercisesContract.DoExercisePresenter {

    @Override
    public void getTestPagerDetailsPresenter(String paperId) {
        getHttpTestPager(paperId);
    }

    @Override
    public void getNextTest(String id) {
        // The call is queued rather than run, so this method returns before any reply.
        Call<List<NextTestBean>> listCall = RetrofitUtils.getInstance().retrofitService.nextTest(RetrofitUtils.getHeard(), id);
        listCall.enqueue(new Callback<List<NextTestBean>>() {
            @Override
            public void onResponse(Call<List<NextTestBean>> call, Response<List<NextTestBean>> response) {
                if (response.isSuccessful()) {
                    mView.nextTest(response.body());

                } else {
                    try {
                        // errorBody().string() reads the error body; if reading throws IOException
                        // the trace is printed and the view gets no callback.
                        mView.showError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<List<NextTestBean>> call, Throwable t) {
                // Transport failures reach showError as the Throwable's toString.
                mView.showError(t.toString());
            }
        });
    }

    @Override
    public void collection(final boolean collection, String questionId) {
        // Both branches report through isCollection(succeeded, collection); for example,
        // collection false with an error status yields isCollection(false, false).
        if (collection) {
            Call<ResponseBody> collectionCall = RetrofitUtils.getInstance().retrofitService.collection(RetrofitUtils.getHeard(), questionId);
            collectionCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        mView.isCollection(true, collection);
                    } else {
                        mView.isCollection(false, collection);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure counts as an unsuccessful toggle, the same as an error
                    // status.
                    mView.isCollection(false, collection);
                }
            });


        } else {
            Call<ResponseBody> responseBodyCall = RetrofitUtils.getInstance().retrofitService.unCollection(RetrofitUtils.getHeard(), questionId);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        mView.isCollection(true, collection);
                    } else {
                        mView.isCollection(false, collection);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    mView.isCollection(false, collection);
                }
            });
        }
    }

    @Override
    public void midSave(String paperId, String dataJson) {
        // paperId and dataJson are wrapped in a MidSaveRequest and passed to the service's midSave
        // as one object.
        MidSaveRequest bean = new MidSaveRequest();
        bean.setPaperId(paperId);
        bean.setDataJson(dataJson);

        Call<ResponseBody> responseBodyCall = RetrofitUtils.getInstance().retrofitService.midSave(RetrofitUtils.getHeard(), bean);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Only a successful save reaches isBack; every other outcome goes to backError
                    // instead of showError.
                    mView.isBack();

                } else {
                    try {
                        mView.backError(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mView.backError(t.toString());
            }
        });
    }

    private void getHttpTestPager(String paperId) {
        // The Subscriber's onNext hands the parsed details to the view and onError sends the
        // error's text to showError; onCompleted does nothing.
        RetrofitUtils.getInstance().doHttpBase(new TestPagerDetailsModel(new Subscriber<TestPaperDetailsBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.toString());
            }

            @Override
            public void onNext(TestPaperDetailsBean testPaperDetailsBean) {
                mView.getTestPagerDetails(testPaperDetailsBean);
            }
        }, paperId));
    }
}
