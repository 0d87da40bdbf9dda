/*
 * Shows one banner or notification message in a WebView, loaded from the API root with an
 * Authorization header from RetrofitUtils.getHeard(), and lets the toolbar share a matching link.
 * initEventAndData reads the id and type extras, configures the WebView and picks the page path
 * and the share path together. share relies on path having been set there. Links clicked inside
 * the page open in the same WebView.
 */
package com.spark.qyt.spark_qyt.ui.notifysubject;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.MessageBean;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.ShareUtils;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class NotifySubjectActivity extends BaseActivity<NotifySubjectPresenter> implements NotifySubjectContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView barRight;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Title text handed to the share dialog.
     */
    public static final String MESSAGETITLE = "抓取banner标题";

    public String id;
    /**
     * Replaced in initEventAndData by the api_root string. That string must end with a slash,
     * because page paths are appended to it directly.
     */
    public String url="http://news.example/v1/";
    public String targetUrl = "http://news.example/v1/";
    /**
     * Set together with the page choice, to share/banners/ or share/message/, so the share link
     * matches the kind of page shown.
     */
    private String path ;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_notify_subject;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(android.view.View.VISIBLE);
        // The pages come from the API root setting; the share link below stays as written.
        url = getString(R.string.api_root);
        // id is taken only when the extra is non-empty. Otherwise it keeps its earlier value,
        // which is null on a fresh activity.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))){
            id = getIntent().getStringExtra("id");
        }
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //高密度屏幕上加大默认字号
        if (dm.densityDpi > DisplayMetrics.DENSITY_HIGH){
            setting.setDefaultFontSize(50);
        }
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading in the same view and returning true keeps navigation inside this
                // WebView. These follow-up loads carry no extra headers.
                view.loadUrl(url);
                return true;
            }
        });

        Map<String,String> extraHeaders = new HashMap<>();
        // The header map goes only to the first page load below.
        extraHeaders.put("Authorization", RetrofitUtils.getHeard());

        // Any non-empty type extra selects the banner page, and anything else the message page.
        // Example: with id 7 and a type given, the page is api_root + webview/banners/7 and the
        // share path is share/banners/.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            barTitle.setText("详情");
            webView.loadUrl(url + "webview/banners/" +id,extraHeaders);
            path = "share/banners/";
        }else{
            barTitle.setText("通知主题");
            webView.loadUrl(url + "webview/message/" +id ,extraHeaders);
            path ="share/message/";
        }
    }


    @OnClick(R.id.iv_toolbar_left)
    public void back(){
        finish();
    }


    @Override
    public void succ(MessageBean.Message body) {

    }

    @Override
    public void showError(String msg) {
        // Any error text containing 401 opens the login screen and shows a toast, and this
        // activity stays open beneath it. Other errors show nothing.
        if (msg.contains("401")){
            startActivity(new Intent(this,LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }

    }

    @OnClick(R.id.iv_toolBar_right)
    public void share(){
        // The link joins the fixed base, the path chosen in initEventAndData and the id, for
        // example base + share/message/7.
        new ShareUtils(this,
                R.layout.layout_dialog_share_noemail,
                MESSAGETITLE, "http://news.example/v1/" + path  + id).showShareDialog();
    }
}
