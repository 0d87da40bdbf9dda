package com.spark.qyt.spark_qyt.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.spark.qyt.spark_qyt.app.App;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens without presenter: sets the layout, binds the views and calls
 * initEventAndData, all before super.onCreate returns.
 */
public abstract class SimpleActivity extends AppCompatActivity {

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        App.getInstance().addActivity(this);
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
        App.getInstance().removeActivity(this);
    }

    /**
     * Uses the toolbar as action bar without its default title: the screens show their own title
     * view inside the toolbar.
     */
    protected void setToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
