/*
 * Checks that a request built through doHttpBase carries the token stored under SP "user" and that
 * the server's refusal of an unknown token reaches the subscriber's onError on the main looper
 * thread, with the HTTP status in the error's text.
 */
package com.spark.qyt.spark_qyt.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.spark_qyt.ServerTest;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import rx.Observable;
import rx.Subscriber;

/** Requests carry the stored token; errors reach the subscriber on the main thread with the status. */
public class RetrofitUtilsTest extends ServerTest {

    @Test
    public void anUnknownTokenIsAnErrorOnTheMainThreadWithTheStatusInItsText() {
        // No token is stored yet at the start of the test, so getHeard gives null; the header the
        // request carries therefore comes only from the token written on the next line.
        assertNull(RetrofitUtils.getHeard());
        new SPUtils("user").putString("token", "no-such-token");
        // Holders the anonymous subscriber can fill, since an inner class or lambda may only
        // capture effectively final locals.
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        RetrofitUtils.getInstance().doHttpBase(new HttpResultFuncBase() {
            @Override
            public Observable getObservable(RetrofitService retrofitService) {
                return retrofitService.getUserInfo(RetrofitUtils.getHeard());
            }

            @Override
            public Subscriber getSubscriber() {
                return new Subscriber<UserDetailBean>() {
                    @Override public void onCompleted() { }
                    @Override public void onError(Throwable e) {
                        thread.set(Thread.currentThread());
                        error.set(e);
                    }
                    @Override public void onNext(UserDetailBean bean) { }
                };
            }
        });
        // waitFor idles the main looper, where the error is delivered; without the idling onError
        // would not run and the test would time out after ten seconds.
        waitFor(() -> error.get() != null);
        assertTrue(error.get().toString().contains("401"));
        // Compared with the main looper's thread, so an error handled on the network thread fails
        // the test.
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }
}
