/*
 * Runs the settings screen: it sets up the toolbar, opens the password-change and about screens on
 * tap, and closes itself when the password change reports RESULT_OK. The password screen is
 * started for a result under REQUEST_ALTER_PASSWORD, so onActivityResult can tell its answer apart
 * from other results. An error matters only when its text contains "401", which sends the user to
 * login with a toast.
 */
package com.spark.qyt.spark_qyt.ui.systemset;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.ui.about.AboutActivity;
import com.spark.qyt.spark_qyt.ui.alterpassword.AlterPasswordActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

/**
 * 系统设置: entries to changing the password and to the about screen.
 */
public class SetActivity extends BaseActivity<SetPresenter> implements SetContract.View {

    /**
     * The request code matched in onActivityResult to recognise the password screen's answer.
     */
    private static final int REQUEST_ALTER_PASSWORD = 0x104;

    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void initEventAndData() {
        // The back icon is made visible here because tapping it runs back(), which closes the
        // screen.
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("系统设置");
    }

    @Override
    public void showError(String msg) {
        // Any other error is dropped with no toast and no log.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_alter_password)
    public void alterPassword() {
        startActivityForResult(new Intent(this, AlterPasswordActivity.class), REQUEST_ALTER_PASSWORD);
    }

    @OnClick(R.id.tv_about)
    public void about() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * After a password change the user is logged out and sent to the login screen, so the
     * settings screen closes too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the password screen, or any result other than RESULT_OK, leaves the settings
        // screen open.
        if (requestCode == REQUEST_ALTER_PASSWORD && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }
}
