package com.spark.qyt.spark_qyt.ui.login;

import android.content.Intent;

import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.SimpleActivity;
import com.spark.qyt.spark_qyt.ui.setgrade.GradeActivity;

/**
 * 注册成功: shown right after registration. A new user has no grade yet, so the next step is
 * choosing one.
 */
public class SuccessfulActivity extends SimpleActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_successful;
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.tv_successful_next)
    public void next() {
        startActivity(new Intent(this, GradeActivity.class));
        finish();
    }
}
