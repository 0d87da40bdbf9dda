/*
 * Shows one subject's ability report in a WebView and lets the user share a link to it. The
 * subject id and name arrive as intent extras from the list screen. initEventAndData builds two
 * addresses: the page address from the api_root string resource, and the share address from the
 * stored user id and the subject id. It then configures the WebView and loads the page with an
 * Authorization header. share reuses the targetUrl built there, so it depends on initEventAndData
 * having run first.
 */
package com.spark.qyt.spark_qyt.ui.abilityitem;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.ShareUtils;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AbilityItemActivity extends BaseActivity<ItemPresenter> implements ItemContract.View {
    /**
     * Caption text that share passes to the share dialog together with targetUrl.
     */
    public static final String ABILITYTITLE = "一份报告，学习情况全掌握！快来全易通看看吧~";
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.iv_toolBar_right)
    ImageView barRight;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    /**
     * Each stays null when its extra is missing or empty. Java string concatenation then writes
     * the text "null" into the URLs built below.
     */
    public String id, name;
    public String url = "http://app.example/v1/";
    /**
     * Gets its share path appended exactly once, in initEventAndData.
     */
    public String targetUrl = "http://app.example/v1/";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ability_item;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barRight.setBackgroundResource(R.drawable.icon_share);
        barRight.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("name"))) {
            name = getIntent().getStringExtra("name");
        }
        barTitle.setText(name);
        // The page comes from the API root setting; the share link (targetUrl) stays as written.
        url = getString(R.string.api_root);
        // Reads the "id" key from the "user" preferences. For example, user 7 and subject 3 make
        // targetUrl end in share/ability/7/3.
        String userId = new SPUtils("user").getString("id");
        targetUrl += "share/ability/" + userId + "/" + id;
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);
        // A wide viewport combined with overview mode scales the page so it fits the screen width.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Only displays denser than DENSITY_HIGH get the larger default font; other displays keep
        // the WebView default.
        if (dm.densityDpi > DisplayMetrics.DENSITY_HIGH) // If DPI is larger than 240 ...
            mWebSettings.setDefaultFontSize(50);
        Map<String, String> extraHeaders = new HashMap<>();
        // This header map is attached only to the initial load below. Links followed inside the
        // page go through shouldOverrideUrlLoading, which loads them without this map.
        extraHeaders.put("Authorization", RetrofitUtils.getHeard());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this same WebView; returning true tells the WebView the
                // navigation is already handled.
                view.loadUrl(url);
                return true;
            }
        });
        // For example, subject id 3 loads the api_root value followed by webview/ability/3.
        webView.loadUrl(url + "webview/ability/" + id, extraHeaders);
    }


    @Override
    public void showError(String msg) {
        // Only messages containing "401" trigger the redirect to login; any other error is
        // dropped.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @Override
    public void succ(String body) {
        // Only logs the body; the report the user sees comes from the WebView.
        Log.d(getClass().getSimpleName(), "能力画像" + body);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_toolBar_right)
    public void share() {
        // 分享
        new ShareUtils(this, R.layout.layout_dialog_share_noemail, ABILITYTITLE, targetUrl).showShareDialog();
    }
}
