/*
 * Hosts a ViewPager of ReportFragment pages, one per ReportBean in list. The report comes from the
 * intent or, failing that, is fetched by paperId through the presenter, which replies through succ
 * or showError. Each page change, and each first fill of the list, calls hideWrongParse to enable
 * or grey out the error-analysis text for the shown report. When a user id is stored, toolbar
 * share, the error-analysis controls and the fragments' question clicks lead to sharing or to
 * WrongParsingActivity; otherwise a login dialog appears. Analysis screens are started for a
 * result, and a RESULT_OK reply closes this activity too.
 */
package com.spark.qyt.spark_qyt.ui.reportz;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;
import com.spark.qyt.spark_qyt.utils.ShareUtils;
import com.spark.qyt.spark_qyt.widget.LoginDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 功能描述:检测报告
 */

public class ReportZActivity extends BaseActivity<ReportZPresenter> implements ReportZContract.View, ReportFragment.OnFragmentInteractionListener {

    MyFragmentPageAdapter pageAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.iv_toolBar_right)
    ImageView barRight;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    /**
     * Shared by reference with pageAdapter, so adding reports here and calling
     * notifyDataSetChanged is how pages appear; page positions index this list.
     */
    List<ReportBean> list = new ArrayList<>();
    String paperId = "";
    public String targetUrl = "http://reports.example/v1/";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_z;
    }

    @Override
    protected void initEventAndData() {

        barLeft.setVisibility(View.VISIBLE);
        barRight.setBackgroundResource(R.drawable.icon_share);
        barRight.setVisibility(View.VISIBLE);
        barTitle.setText("诊断报告");
        // Keeps up to two pages on each side of the current one alive, so neighbouring report
        // fragments are not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(10);
        pageAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                hideWrongParse(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (!TextUtils.isEmpty(getIntent().getStringExtra("paperId"))) {
            this.paperId = getIntent().getStringExtra("paperId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            // title is static and read by ReportFragment when it builds a question URI; an empty
            // or absent extra leaves the previous value in place.
            this.title = getIntent().getStringExtra("title");
        }
        if (getIntent().getSerializableExtra("reportBean") != null) {
            this.mReportBean = (ReportBean) getIntent().getSerializableExtra("reportBean");
        }

        // A report supplied in the intent is shown without a network request. hideWrongParse runs
        // only after the add, because it reads list.get(0).
        if (mReportBean != null) {
            list.add(mReportBean);
            pageAdapter.notifyDataSetChanged();
            hideWrongParse(0);
        } else {
            loadData();
        }
    }



    public void unlogin(String content) {
        LoginDialog loginDialog = LoginDialog.instance(content);
        loginDialog.setListener(new LoginDialog.LoginDialogListener() {
            @Override
            public void onCancel() {
                loginDialog.dismiss();
            }
        });
        loginDialog.show(getSupportFragmentManager(), "unlogin");
    }


    private void loadData() {
        mPresenter.reportHistory(paperId);
    }

    @Override
    public void showError(String msg) {
        // A message containing "401" while a user id is stored sends the user to log in again and
        // closes this screen; every message is logged either way.
        if (msg.contains("401") && !TextUtils.isEmpty(new SPUtils("user").getString("id"))) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        }
        Log.e(this.getClass().getSimpleName(), msg);
    }


    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        // Without a stored user id, leaving first shows a login dialog, and the screen finishes
        // when that dialog is cancelled; a logged-in user leaves at once.
        if (TextUtils.isEmpty(user.getString("id"))) {
            LoginDialog dialog = LoginDialog.instance("");
            dialog.setListener(new LoginDialog.LoginDialogListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                    ReportZActivity.this.finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "unlogin");
        } else {
            ReportZActivity.this.finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // System back follows the same login-dialog rule as the toolbar back button.
        if (TextUtils.isEmpty(user.getString("id"))) {
            LoginDialog dialog = LoginDialog.instance("");
            dialog.setListener(new LoginDialog.LoginDialogListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                    ReportZActivity.this.finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "unlogin");
        } else {
            ReportZActivity.this.finish();
        }
    }

    @OnClick(R.id.iv_toolBar_right)
    public void share() {
        if (TextUtils.isEmpty(user.getString("id"))) {
            unlogin(loginToShare);
        } else if (!list.isEmpty()) {
            // Shares the report on the current page; before a report has loaded there is none.
            ShareUtils shareUtils = new ShareUtils(this, R.layout.layout_dialog_share_noemail, REPORTZTITLE, "http://reports.example/v1/share/report/" + list.get(viewPager.getCurrentItem()).id);
            shareUtils.showShareDialog();
        }
    }

    @OnClick({R.id.tv_error_analysis, R.id.btn_error_analysis})
    public void error(View v) {
        if (TextUtils.isEmpty(user.getString("id"))) {
            unlogin(loginToParsing);
        } else if (!list.isEmpty()) {
            // Before a report has loaded there is none to analyse.
            Intent intent = new Intent(this, WrongParsingActivity.class);
            intent.putExtra("reportId", list.get(viewPager.getCurrentItem()).id);
            // The text control asks WrongParsingActivity for analysis "1" and the button asks for
            // "2"; both name the report on the current page.
            if (v.getId() == R.id.tv_error_analysis) {
                intent.putExtra("analysis", "1");
            } else {
                intent.putExtra("analysis", "2");
            }
            intent.putExtra("type", "1");
            intent.putExtra("title", title);
            intent.putExtra("fromReport", true);
            // Started for a result under ONBACKCLOSETHIS, so onActivityResult can close this
            // screen when the analysis returns RESULT_OK.
            startActivityForResult(intent, ONBACKCLOSETHIS);
        }

    }


    /*报告请求任务结果成功回调*/
    @Override
    public void succ(List<ReportBean> body) {
        // A null or empty reply leaves the pager unchanged; otherwise the reports are appended and
        // the first one's error-analysis state is applied.
        if (body != null && body.size() > 0) {
            list.addAll(body);
            pageAdapter.notifyDataSetChanged();
            hideWrongParse(0);
        }
    }

    private void notifyData() {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        if (TextUtils.isEmpty(user.getString("id"))) {
            unlogin(loginToParsing);
        } else {
            Intent intent = new Intent(this, WrongParsingActivity.class);
            int pos;
            // Each query parameter becomes a string extra of the same name, except position, which
            // is parsed to an int extra: position=3 becomes the int 3. A non-numeric position
            // throws NumberFormatException, and a null uri yields only the fromReport flag.
            if (uri != null) {
                Set<String> set = uri.getQueryParameterNames();
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    String value = uri.getQueryParameter(key);
                    if (key.equals("position")) {
                        pos = Integer.valueOf(value);
                        intent.putExtra(key, pos);
                    } else {
                        intent.putExtra(key, value);
                    }

                }
            }
            intent.putExtra("fromReport", true);
            startActivityForResult(intent, ONBACKCLOSETHIS);
        }
    }

    public void hideWrongParse(int position) {
        // position must index a loaded report. A rate parsed as exactly 1, such as "1" or "1.0",
        // means every answer was right, so the error-analysis text is greyed and disabled; any
        // other value re-enables it. Only tv_error_analysis changes, not btn_error_analysis.
        ReportBean reportBean = list.get(position);
        float rightRateValue = Float.valueOf(reportBean.rightRate);
        TextView errorAnswer = (TextView) findViewById(R.id.tv_error_analysis);
        if (rightRateValue == 1) {
            errorAnswer.setBackgroundColor(getResources().getColor(R.color.txt_gray));
            errorAnswer.setEnabled(false);
        } else {
            errorAnswer.setBackgroundColor(getResources().getColor(R.color.bg_title_bar));
            errorAnswer.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ONBACKCLOSETHIS) {
            finish();
        }
    }

    public static final String REPORTZTITLE = "全易通私人专属测评报告，你值得拥有~";
    /**
     * Request code for both WrongParsingActivity launches, matched in onActivityResult.
     */
    private static final int ONBACKCLOSETHIS = 0x101;
    public ReportBean mReportBean;
    SPUtils user = new SPUtils("user");
    private String loginToParsing = "您目前尚未登录，登录即可查看解析，是否前去登录？";
    private String loginToShare = "您目前尚未登录，登录即可分享，是否前去登录？";
    /**
     * Static so ReportFragment can read it as ReportZActivity.title without a reference to this
     * activity.
     */
    public static String title;


}
