/*
 * Starts the app-wide libraries once per process in onCreate, creates the Dagger AppComponent, and
 * exposes both it and the App itself through static getters. BaseActivity and SimpleActivity
 * register each screen in onCreate and unregister it in onDestroy, so the list holds the screens
 * not yet destroyed.
 */
package com.spark.qyt.spark_qyt.app;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.utils.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hss01248.dialog.StyledDialog;
import com.spark.qyt.spark_qyt.di.component.AppComponent;
import com.spark.qyt.spark_qyt.di.component.DaggerAppComponent;
import com.spark.qyt.spark_qyt.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: starts the libraries, holds the AppComponent and keeps the open screens so
 * exitApp can close them all.
 */
public class App extends Application {

    private static App instance;
    /**
     * Stays null until onCreate runs. BaseActivity.getActivityComponent and
     * BaseFragment.getFragmentComponent read it, so they need onCreate to have run first.
     */
    private static AppComponent appComponent;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.create();
        Utils.init(this);
        SpUtils.init(this);
        Fresco.initialize(this);
        StyledDialog.init(this);
        JPushInterface.init(this);
        SDKInitializer.initialize(getApplicationContext());
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open screen.
     */
    public void exitApp() {
        // Loops over a copy, so removeActivity changing the list during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
