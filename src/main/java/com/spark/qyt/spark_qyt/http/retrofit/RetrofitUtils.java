package com.spark.qyt.spark_qyt.http.retrofit;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.Utils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One Retrofit client for the app's API. The root URL is the string resource api_root, so the
 * application context (blankj Utils, set up by the App) must be ready before the first
 * getInstance().
 */
public class RetrofitUtils {

    private static RetrofitUtils instance;

    public RetrofitService retrofitService;

    private RetrofitUtils() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.getContext().getString(R.string.api_root))
                // Scalars first, for Call<String>; everything else goes through Gson.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                // HTTP errors reach onError as HttpException, whose text keeps the status ("HTTP 401 ...").
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        retrofitService = retrofit.create(RetrofitService.class);
    }

    public static synchronized RetrofitUtils getInstance() {
        if (instance == null) {
            instance = new RetrofitUtils();
        }
        return instance;
    }

    /**
     * Value of the Authorization header: the token stored at login in the "user" preferences, read
     * at each call. Null before login, in which case Retrofit sends no header.
     */
    public static String getHeard() {
        return new SPUtils("user").getString("token");
    }

    /**
     * Runs the model's request on the io scheduler and delivers the result to its subscriber on
     * the main thread.
     */
    @SuppressWarnings("unchecked")
    public Subscription doHttpBase(HttpResultFuncBase model) {
        return model.getObservable(retrofitService)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model.getSubscriber());
    }
}
