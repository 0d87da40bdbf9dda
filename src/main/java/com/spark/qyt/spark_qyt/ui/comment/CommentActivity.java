/*
 * Shows the rating screen: the toolbar gets a visible back arrow and a title, the arrow closes the
 * screen, and the go button opens this app's listing in a market app. showError() reacts only to
 * messages containing 401, by sending the user to login.
 */
package com.spark.qyt.spark_qyt.ui.comment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

/**
 * 评价: asks the user to rate the app and opens its page in the installed app market.
 */
public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {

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
        return R.layout.activity_comment;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("评价");
    }

    @Override
    public void showError(String msg) {
        // A plain substring test: any text with 401 in it counts, other errors are dropped
        // silently, and this screen stays open under the login screen.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    /**
     * Opens this app's page in the app market, where the user gives the rating.
     */
    @OnClick(R.id.tv_comment_go)
    public void goComment() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // throws when no app handles market: links.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.shortShow("没有找到应用市场");
        }
    }
}
