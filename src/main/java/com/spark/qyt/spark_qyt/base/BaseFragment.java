/*
 * Drives the fragment's setup in lifecycle order. onAttach stores the host, onCreateView inflates
 * the layout, and onViewCreated binds the views, injects and attaches the presenter, then runs the
 * subclass hooks. onDestroyView undoes the binding and the attachment.
 */
package com.spark.qyt.spark_qyt.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.spark.qyt.spark_qyt.app.App;
import com.spark.qyt.spark_qyt.di.component.DaggerFragmentComponent;
import com.spark.qyt.spark_qyt.di.component.FragmentComponent;
import com.spark.qyt.spark_qyt.di.module.FragmentModule;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments. getLayoutId runs first (some fragments read their arguments there),
 * then the views are bound, the presenter is injected and attached, and initView and
 * initEventAndData run.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected View mView;
    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // an Activity.
        mActivity = (Activity) context;
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnBinder = ButterKnife.bind(this, view);
        // initInject must set mPresenter before the attachView call that follows, or that call
        // throws NullPointerException.
        initInject();
        mPresenter.attachView(this);
        initView();
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs each time the view is destroyed. A new view goes through onViewCreated again, which
        // re-injects and re-attaches the presenter.
        mPresenter.detachView();
        mUnBinder.unbind();
    }

    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on every call, on top of the shared AppComponent.
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected abstract void initInject();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initEventAndData();
}
