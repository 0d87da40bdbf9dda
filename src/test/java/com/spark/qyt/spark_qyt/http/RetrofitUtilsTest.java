package com.spark.qyt.spark_qyt.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.Utils;
import com.spark.qyt.spark_qyt.bean.UserDetailBean;
import com.spark.qyt.spark_qyt.http.retrofit.HttpResultFuncBase;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.http.serviceapi.RetrofitService;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.Subscriber;

import static org.robolectric.Shadows.shadowOf;

/** Requests go to the API root of the setting with the stored token; errors keep the HTTP status. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTest {

    private HttpServer server;
    private final AtomicReference<String> authorization = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        server.createContext("/v1/users/info", exchange -> {
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] body = "{\"message\":\"unknown token\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void anErrorReachesTheSubscriberOnTheMainThreadWithTheStatusInItsText() throws Exception {
        assertNull(RetrofitUtils.getHeard());
        new SPUtils("user").putString("token", "tok-1");
        CountDownLatch done = new CountDownLatch(1);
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
                        error.set(e);
                        thread.set(Thread.currentThread());
                        done.countDown();
                    }
                    @Override public void onNext(UserDetailBean bean) { done.countDown(); }
                };
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(20, TimeUnit.MILLISECONDS);
        }
        assertEquals("tok-1", authorization.get());
        assertTrue(error.get().toString().contains("401"));
        assertEquals(Looper.getMainLooper().getThread(), thread.get());
    }
}
