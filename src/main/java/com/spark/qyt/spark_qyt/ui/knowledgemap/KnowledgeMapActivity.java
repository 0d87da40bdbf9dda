/*
 * Shows a knowledge-map web page in a WebView and links out to sharing, self-study and
 * wrong-question screens. initEventAndData copies the id, subjectId and title extras into fields,
 * configures the WebView and loads the page with an Authorization header. The click handlers later
 * read those same fields to build the share link and intents. showError sends the user to
 * LoginActivity when the message carries 401.
 */
package com.spark.qyt.spark_qyt.ui.knowledgemap;

import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.http.retrofit.RetrofitUtils;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.selfstudy.SelfStudyActivity;
import com.spark.qyt.spark_qyt.ui.wrongbookdetail.WrongBookDetailActivity;
import com.spark.qyt.spark_qyt.utils.ShareUtils;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class KnowledgeMapActivity extends BaseActivity<KnowledgeMapPresenter> implements KnowledgeMapContract.View {

    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.iv_toolBar_right)
    ImageView barRight;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    /**
     * initEventAndData overwrites this from the api_root string resource before the page loads, so
     * this starting value is never used to load anything.
     */
    public String url = "http://api.example/v1/";
    public String targetUrl = "http://api.example/v1/";
    @BindView(R.id.rb_error_set)
    RadioButton errorSet;
    @BindView(R.id.rb_self_study_suggest)
    RadioButton selfStudySuggest;
    @BindView(R.id.webview)
    WebView webView;
    public String id;
    public String subjectId;
    public String title;
    /**
     * Title shown in the share dialog; it is public and non-final, so any class can replace it.
     */
    public static String KNOWLEDGEMAPTITLE = "一份报告，学习情况全掌握！快来全易通看看吧~";


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_knowledge_map;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barRight.setVisibility(View.VISIBLE);
        barRight.setImageResource(R.drawable.icon_share);
        barTitle.setText("知识图谱");
        // The page comes from the API root setting; the share link below stays as written.
        url = getString(R.string.api_root);

        // Each extra overwrites its field only when present and non-empty. Otherwise the field
        // stays null, and a null id becomes the text "null" in the URLs built from it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("subjectId"))) {
            subjectId = getIntent().getStringExtra("subjectId");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            title = getIntent().getStringExtra("title");
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // DENSITY_HIGH is 240 dpi, so a 320 dpi screen gets a default font size of 50, while a 240
        // dpi screen keeps the WebView default.
        if (metrics.densityDpi > DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultFontSize(50);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", RetrofitUtils.getHeard());
        webView.loadUrl(url + "webview/knowledge_map/" + id, map);
    }


    @Override
    public void showError(String msg) {
        // Only messages containing 401 get a response. LoginActivity opens on top and this
        // activity is not finished; all other messages are dropped silently.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolBar_right)
    public void share() {
        // The link combines the user id stored under "id" in the "user" preferences with this
        // map's id.
        SPUtils userSp = new SPUtils("user");
        new ShareUtils(this, R.layout.layout_dialog_share_noemail, KNOWLEDGEMAPTITLE,
                "http://api.example/v1/share/knowledge_map/" + userSp.getString("id") + "/" + id).showShareDialog();
    }


    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.rb_self_study_suggest)
    public void selfStudySuggest() {
        Intent intent = new Intent(this, SelfStudyActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    @OnClick(R.id.rb_error_set)
    public void errorSet() {
        // Sends title and subjectId as they were read at start, which may be null when those
        // extras were missing.
        Intent intent = new Intent(mContext, WrongBookDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("subjectId",subjectId);
        startActivity(intent);
    }
}
