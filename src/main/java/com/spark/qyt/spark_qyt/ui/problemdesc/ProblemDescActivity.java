/*
 * Shows one question's answer and lets the user mark it as solved. It reads id and title from the
 * launching Intent, shows the title and asks the presenter for the detail by id. succ renders the
 * HTML answer and picks the solved icon from solveStatus. A status of "0" is the only one that
 * lets a tap on the solved view send problemSolved. solveSucc then sets "1", so later taps send
 * nothing. The other button opens FeedbackActivity.
 */
package com.spark.qyt.spark_qyt.ui.problemdesc;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.ProblemBean;
import com.spark.qyt.spark_qyt.ui.feedback.FeedbackActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

/**
 * 描述:问题详情
 */
public class ProblemDescActivity extends BaseActivity<ProblemDescPresenter> implements ProblemDescContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.tv_title)
    TextView titleTextView;
    @BindView(R.id.tv_answer)
    TextView answer;
    @BindView(R.id.tv_problem_solved)
    TextView solved;
    @BindView(R.id.tv_problem_no_solve)
    TextView nosolve;
    public String id;
    public String title;
    /**
     * Starts at "0", so a tap before the detail arrives still sends problemSolved.
     */
    public String solveStatus = "0";

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_problem_desc;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("问题详情");
        Intent intent = getIntent();
        // Without extras, id stays null, and loadData requests the detail with a null id.
        if (intent.getExtras() != null) {
            id = intent.getExtras().getString("id");
            title = intent.getExtras().getString("title");
            titleTextView.setText(title);
        }
        loadData();
    }

    private void loadData() {
        mPresenter.problemDetail(id);
    }

    @Override
    public void showError(String msg) {
        if (msg.contains("401")) {
            //跳转到登录
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_problem_solved)
    public void solved(View view) {
        if (solveStatus.equals("0")) {
            mPresenter.problemSolved(id);
        }
    }

    @OnClick(R.id.tv_problem_no_solve)
    public void noSolve() {
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    @Override
    public void succ(ProblemBean.Problem body) {
        if (body != null) {
            // Html.fromHtml turns the content markup into styled text for the TextView.
            answer.setText(Html.fromHtml(body.content));
            solveStatus = body.solveStatus;
            // Any status other than "0" gets icon_problem_1; for example, "1" shows the solved
            // icon and blocks further solve requests.
            if (solveStatus.equals("0")) {
                solved.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_problem_0, 0, 0);
            } else {
                solved.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_problem_1, 0, 0);
            }
        }
    }

    @Override
    public void solveSucc() {
        // Set locally once the presenter reports success, with no reload of the detail.
        solveStatus = "1";
        solved.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_problem_1, 0, 0);
    }
}
