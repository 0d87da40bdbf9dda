package com.spark.qyt.spark_qyt.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.hss01248.dialog.StyledDialog;
import com.spark.qyt.spark_qyt.app.App;
import com.spark.qyt.spark_qyt.di.component.ActivityComponent;
import com.spark.qyt.spark_qyt.di.component.DaggerActivityComponent;
import com.spark.qyt.spark_qyt.di.module.ActivityModule;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP screens. onCreate sets the layout, binds the views, injects the presenter,
 * attaches this view to it and only then calls initEventAndData, so subclasses can use bound views
 * and mPresenter right after super.onCreate.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    @Inject
    protected T mPresenter;
    protected Activity mContext;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        initInject();
        mPresenter.attachView(this);
        App.getInstance().addActivity(this);
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        mUnBinder.unbind();
        App.getInstance().removeActivity(this);
    }

    /**
     * Back presses go through onBackPressedSupport, which screens override.
     */
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Default back handling: pops the fragment back stack or finishes the screen.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * Uses the toolbar as action bar without its default title: the screens show their own title
     * view inside the toolbar.
     */
    protected void setToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Hides the StyledDialog loading dialog, if one is showing.
     */
    protected void hindLoading() {
        StyledDialog.dismissLoading();
    }

    protected abstract void initInject();

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
