/*
 * Shows a finished test's diagnostic report, built from the ReportBean passed in the starting
 * Intent: a star rating, the time used, a right-answer circle, progress per knowledge point, a
 * numbered answer grid and optional recommended exercises. initEventAndData reads the extras,
 * fills the lists and adapters, then calls initView for the summary widgets, so reportBean must be
 * set before either runs. Each action that leaves the report (question analysis, error or full
 * analysis, share, recommended exercise) first checks the stored user id and shows a login dialog
 * when it is empty. Analysis screens are started for a result, so an OK result from them closes
 * this screen too.
 */
package com.spark.qyt.spark_qyt.ui.reportx;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.reportx.adapter.TuijianLianxiAdapter;
import com.spark.qyt.spark_qyt.ui.reportz.adapter.AnswerTopicAdapter;
import com.spark.qyt.spark_qyt.ui.reportz.adapter.KnowledgeProgressAdapter;
import com.spark.qyt.spark_qyt.ui.reportz.adapter.QuestionAdapter;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;
import com.spark.qyt.spark_qyt.utils.ShareUtils;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.widget.LoginDialog;
import com.spark.qyt.spark_qyt.widget.MyCircleView;
import com.spark.qyt.spark_qyt.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class ReportXActivity extends BaseActivity<ReportXPresenter> implements ReportXContract.View{

    /**
     * Passed to ShareUtils as the share title in share().
     */
    public static final String REPORTXTITLE = "全易通私人专属测评报告，你值得拥有~";
    /**
     * Request code for the analysis screens; onActivityResult finishes this activity when a
     * RESULT_OK comes back under it.
     */
    private static final int ONBACKCLOSETHIS = 0x101;

    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.iv_toolBar_right)
    ImageView barRight;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;

    @BindView(R.id.rb_sourceTestActivity_final)
    RatingBar ratingBar;
    @BindView(R.id.tv_use_time)
    TextView useTime;
    @BindView(R.id.rv_subject)
    RecyclerView subject;

    @BindView(R.id.rv_knowledge_progress)
    RecyclerView progressRecycleView;
    @BindView(R.id.myCircleView)
    MyCircleView myCircleView;
    @BindView(R.id.ll_tuijian)
    LinearLayout llTuijian;
    @BindView(R.id.rv_tuijian_lianxi)
    RecyclerView tuijianLianxiRecyclerView;

    // 推荐练习的数据
    List<ReportBean.ExerciseRecommend> exerciseRecommendList;
    // 知识点进展的数据
    List<ReportBean.KnowledgeRate> knowledgeRateList;
    // 智能诊断topic
    List<ReportBean.Topic> topicList;
    AnswerTopicAdapter answerTopicAdapter;
    QuestionAdapter questionAdapter;

    public String targetUrl = "http://reports.example/v1/";
    /**
     * Preferences store named "user"; the login checks below treat an empty "id" entry as not
     * logged in.
     */
    SPUtils user = new SPUtils("user");

    // 提示登录的标题
    private String loginToParsing = "您目前尚未登录，登录即可查看解析，是否前去登录？";
    /**
     * Login prompt used when sharing is tried without a stored user id.
     */
    private String loginToShare = "您目前尚未登录，登录即可分享，是否前去登录？";
    /**
     * Report read from the starting Intent; the list setup, initView, share and the analysis
     * launches all read it.
     */
    ReportBean reportBean;

    /**
     * Forwarded to the analysis screens; stays null when the "title" extra is empty.
     */
    String title;

    @Override
    protected void initInject() {
        // Runs dependency injection for this activity through the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_x;
    }

    @Override
    protected void initEventAndData() {

        if (getIntent().getSerializableExtra("reportBean") != null) {
            reportBean = (ReportBean) getIntent().getSerializableExtra("reportBean");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
        }

        barLeft.setVisibility(View.VISIBLE);
        barRight.setBackgroundResource(R.drawable.icon_share);
        barRight.setVisibility(View.VISIBLE);
        barTitle.setText("诊断报告");

        ratingBar.setClickable(false);

        // 知识点进展
        subject.setLayoutManager(new GridLayoutManager(this, 5));

        knowledgeRateList = new ArrayList<>();
        // Requires reportBean and its knowledgeRateList to be non-null; the adapter displays this
        // copy.
        knowledgeRateList.addAll(reportBean.knowledgeRateList);
        KnowledgeProgressAdapter knowledgeProgressAdapter = new KnowledgeProgressAdapter(R.layout.item_knowledge_progress, knowledgeRateList);
        progressRecycleView.setLayoutManager(new LinearLayoutManager(this));
        progressRecycleView.setAdapter(knowledgeProgressAdapter);


        // 答案
        topicList = new ArrayList<>();
        topicList.addAll(reportBean.topicList);
        final List<ReportBean.Question> questionList = new ArrayList<>();
        // The analysis screen has one page per question: each entry's page, blanks sharing theirs.
        final List<Integer> pages = new ArrayList<>();
        // number is the label shown in the grid, counting from 1; page is the analysis page index,
        // counting from 0.
        int number = 1;
        int page = 0;
        for (int i = 0; i < topicList.size(); i++) {
            ReportBean.Topic topic = topicList.get(i);
            if (topic != null && topic.questionList != null) {
                for (int j = 0; j < topic.questionList.size(); j++) {
                    ReportBean.Question question = topic.questionList.get(j);
                    // Type "3" questions are expanded so that each cloze blank gets its own grid
                    // cell; type must be non-null for equals to work.
                    if (question.type.equals("3")) {
                        if (question.clozeList != null) {
                            for (int k = 0; k < question.clozeList.size(); k++) {
                                // The per-blank Question carries only the blank's id and status
                                // plus the running number.
                                ReportBean.Question clozeQuestion = new ReportBean.Question();
                                ReportBean.Cloze cloze = question.clozeList.get(k);
                                clozeQuestion.id = cloze.id;
                                clozeQuestion.status = cloze.status;
                                clozeQuestion.number = number++;
                                questionList.add(clozeQuestion);
                                pages.add(page);
                            }
                        }
                    } else {
                        question.number = number++;
                        questionList.add(question);
                        pages.add(page);
                    }
                    // page advances once per topic question, after all of its blanks, so the
                    // blanks share one page; for example, a normal question followed by a
                    // three-blank cloze gives numbers 1, 2, 3, 4 and pages 0, 1, 1, 1.
                    page++;
                }
            }
        }
        questionAdapter = new QuestionAdapter(R.layout.item_question_item
                , questionList);

        // position is the grid index, used to look up both questionList and pages, so the two
        // lists must stay index-aligned.
        questionAdapter.setListener(new QuestionAdapter.OnQuestionItemClickListener() {
            @Override
            public void onQuestionItemClick(String questionId, int position) {

                if (TextUtils.isEmpty(user.getString("id"))) {

                    unlogin(loginToParsing);

                } else {
                    Intent intent = new Intent(ReportXActivity.this, WrongParsingActivity.class);
                    // The id is taken from the local list by position rather than from the
                    // questionId argument.
                    intent.putExtra("questionId", questionList.get(position).id);
                    intent.putExtra("reportId", reportBean.id);
                    // Sends the analysis page, not the grid index; in the example above, tapping
                    // the cell numbered 4 (index 3) sends page 1.
                    intent.putExtra("position", pages.get(position));
                    intent.putExtra("analysis", "2");
                    intent.putExtra("type", "1");
                    intent.putExtra("title", title);
                    intent.putExtra("fromReport", true);
                    startActivityForResult(intent, ONBACKCLOSETHIS);
                }

            }
        });
        subject.setLayoutManager(new GridLayoutManager(mContext, 5));
        subject.setAdapter(questionAdapter);

        // 推荐练习
        exerciseRecommendList = new ArrayList<>();
        // A null list hides the whole recommendation section; an empty but non-null list still
        // shows it.
        if (reportBean.exerciseRecommendList != null) {
            exerciseRecommendList.addAll(reportBean.exerciseRecommendList);
            tuijianLianxiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            tuijianLianxiRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
            TuijianLianxiAdapter tuijianLianxiAdapter = new TuijianLianxiAdapter(R.layout.item_tuijian_lianxi, exerciseRecommendList);
            tuijianLianxiRecyclerView.setAdapter(tuijianLianxiAdapter);
            tuijianLianxiRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (TextUtils.isEmpty(user.getString("id"))) {

                        unlogin(loginToParsing);

                    } else {
                        Intent intent = new Intent(mContext, DoExercisesActivity.class);
                        String id = exerciseRecommendList.get(position).id;
                        intent.putExtra("recommendId", id);
                        // Started without a result request, so this report stays open underneath
                        // the exercise screen.
                        intent.putExtra("type", "5");
                        startActivity(intent);

                    }
                }
            });
        } else {
            llTuijian.setVisibility(View.GONE);
        }
        initView();
    }

    void initView() {
        // The report's numeric fields are strings parsed here; a non-numeric or null value throws
        // at this point.
        Float star = Float.valueOf(reportBean.star);
        // The star value is halved for the rating bar, so "8" shows as 4 stars.
        ratingBar.setStar(star * 0.5f);
        int time = Integer.valueOf(reportBean.useTime);
        // Splits seconds into minutes and remaining seconds; useTime "125" gives "2" and "5".
        String s1 = (time / 60) + "";
        String s2 = (time % 60) + "";
        useTime.setText(s1 + getResources().getString(R.string.symbol_minute) + s2 + getResources().getString(R.string.symbol_second));
        // The circle shows rightCount out of sumCount.
        myCircleView.setmCount(Integer.valueOf(reportBean.rightCount));
        myCircleView.setmTotal(Integer.valueOf(reportBean.sumCount));

        // With a perfect score there are no wrong answers, so the error-analysis button is greyed
        // out and disabled; the all-analysis button stays active.
        if (Float.valueOf(reportBean.rightRate) == 1.0) {
            TextView b = (TextView) findViewById(R.id.tv_error_analysis);
            b.setBackgroundColor(getResources().getColor(R.color.txt_gray));
            b.setEnabled(false);
        }
    }


    /*未登录*/
    public void unlogin(String s) {
        // Shows the login dialog with message s; cancelling only dismisses it and leaves the
        // report open.
        final LoginDialog loginDialog = LoginDialog.instance(s);
        loginDialog.setListener(new LoginDialog.LoginDialogListener() {
            @Override
            public void onCancel() {
                loginDialog.dismiss();
            }
        });

        loginDialog.show(getSupportFragmentManager(), "unlogin");
    }

    @Override
    public void showError(String errorMsg) {

        // Acts only when the message contains "401" while a user id is stored: it opens
        // LoginActivity and closes the report. Any other error is ignored.
        if (errorMsg.contains("401") && !TextUtils.isEmpty(new SPUtils("user").getString("id"))) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        // When not logged in, a login dialog with an empty message is shown, and cancelling it
        // closes the report as well; when logged in, the report closes right away.
        if (TextUtils.isEmpty(user.getString("id"))) {
            final LoginDialog dialog = LoginDialog.instance("");
            dialog.setListener(new LoginDialog.LoginDialogListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                    finish();
                }
            });

            dialog.show(getSupportFragmentManager(), "unlogin");
        } else {
            finish();

        }
    }

    @Override
    public void onBackPressedSupport() {
        // Same flow as back(), so the system back key and the toolbar arrow behave alike.
        if (TextUtils.isEmpty(user.getString("id"))) {
            final LoginDialog dialog = LoginDialog.instance("");
            dialog.setListener(new LoginDialog.LoginDialogListener() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                    finish();
                }
            });

            dialog.show(getSupportFragmentManager(), "unlogin");
        } else {
            finish();

        }
    }

    @OnClick(R.id.iv_toolBar_right)
    public void share() {
        // 分享
        if (TextUtils.isEmpty(user.getString("id"))) {
            unlogin(loginToShare);
        } else {

            // The shared link ends with the report id.
            new ShareUtils(this, R.layout.layout_dialog_share_noemail, REPORTXTITLE, "http://reports.example/v1/share/report/"
                    + reportBean.id)
                    .showShareDialog();

        }


    }

    @OnClick({R.id.tv_error_analysis, R.id.tv_all_analysis})
    public void error(View view) {
        // 错题解析
        if (TextUtils.isEmpty(user.getString("id"))) {

            unlogin(loginToParsing);

        } else {

            Intent intent = new Intent(this, WrongParsingActivity.class);
            intent.putExtra("reportId", reportBean.id);
            // Sends "1" from the error-analysis button and "2" from the all-analysis button;
            // unlike a grid tap, no questionId or position is sent.
            if (view.getId() == R.id.tv_error_analysis) {
                intent.putExtra("analysis", "1");
            } else {
                intent.putExtra("analysis", "2");
            }
            intent.putExtra("type", "1");
            intent.putExtra("title", title);
            intent.putExtra("fromReport", true);
            startActivityForResult(intent, ONBACKCLOSETHIS);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under ONBACKCLOSETHIS closes this screen; any other result or request
        // code leaves it open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ONBACKCLOSETHIS:
                    finish();
                    break;
            }
        }
    }
}
