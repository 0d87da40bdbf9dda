/*
 * Shows a diagnosis report taken from the "reportBean" intent extra: star rating, time used,
 * right/total counts, knowledge mastery rates, a grid of numbered questions and recommended
 * exercises. initEventAndData flattens the report's topics into one numbered question list and, in
 * parallel, the analysis page index for each entry, then calls initView for the summary widgets.
 * The grid first shows five questions, and the more button appends the rest. Question clicks and
 * both analysis buttons open WrongParsingActivity for a result, and a RESULT_OK reply for that
 * request code closes this screen too.
 */
package com.spark.qyt.spark_qyt.ui.reportc;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.reportx.adapter.TuijianLianxiAdapter;
import com.spark.qyt.spark_qyt.ui.reportz.adapter.KnowledgeProgressAdapter;
import com.spark.qyt.spark_qyt.ui.reportz.adapter.QuestionAdapter;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;
import com.spark.qyt.spark_qyt.utils.ShareUtils;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.widget.MyCircleView;
import com.spark.qyt.spark_qyt.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

public class ReportCActivity extends BaseActivity<ReportCPresenter> implements ReportCContract.View{


    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;

    @BindView(R.id.iv_toolBar_right)
    ImageView barRight;

    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;

    @BindView(R.id.tv_use_time)
    TextView useTime;

    @BindView(R.id.rb_sourceTestActivity_final)
    RatingBar ratingBar;

    @BindView(R.id.rv_subject)
    RecyclerView subject;

    @BindView(R.id.rv_knowledge_progress)
    RecyclerView progressRecycleView;

    @BindView(R.id.myCircleView)
    MyCircleView myCircleView;

    @BindView(R.id.rv_tuijian_lianxi)
    RecyclerView tuijianLianxiRecyclerView;

    @BindView(R.id.ll_tuijian)
    LinearLayout tuijian;

    //报告实体
    ReportBean reportBean;
    List<ReportBean.KnowledgeRate> knowledgeRateList;
    List<ReportBean.Topic> topicList;
    List<ReportBean.Question> questionList;
    List<ReportBean.ExerciseRecommend> exerciseRecommendList;
    /**
     * Backing list of the question grid adapter; it always holds a prefix of questionList, so a
     * grid position indexes questionList directly.
     */
    List<ReportBean.Question> tempQuestionList = new ArrayList<>();
    // The analysis screen has one page per question: each entry's page, blanks sharing theirs.
    List<Integer> pages = new ArrayList<>();
    QuestionAdapter questionAdapter;
    /**
     * Request code for the analysis screen; onActivityResult only finishes this activity when a
     * reply carries this code.
     */
    private static final int ONBACKCLOSETHIS = 0x101;
    //分享标题
    public static final String REPORTCTITLE = "全易通私人专属测评报告，你值得拥有~";
    //分享链接
    public String targetUrl = "http://reports.example/v1/";
    String title;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report_c;
    }

    @Override
    protected void initEventAndData() {
        if (getIntent().getSerializableExtra("reportBean")!=null) {
            reportBean = (ReportBean) getIntent().getSerializableExtra("reportBean");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))){
            title = getIntent().getStringExtra("title");
        }
        barLeft.setVisibility(View.VISIBLE);
        barRight.setBackgroundResource(R.drawable.icon_share);
        barRight.setVisibility(View.VISIBLE);
        barTitle.setText("诊断报告");
        ratingBar.setClickable(false);
        subject.setLayoutManager(new GridLayoutManager(this, 5));
        //知识点掌握率
        knowledgeRateList = new ArrayList<>();
        // Copies the report's mastery list into the list owned by the progress adapter.
        knowledgeRateList.addAll(reportBean.knowledgeRateList);
        KnowledgeProgressAdapter adapter = new KnowledgeProgressAdapter(R.layout.item_knowledge_progress, knowledgeRateList);
        progressRecycleView.setLayoutManager(new LinearLayoutManager(this));
        progressRecycleView.setAdapter(adapter);
        //题目
        topicList = new ArrayList<>();
        topicList.addAll(reportBean.topicList);

        questionList = new ArrayList<>();
        // number numbers the questions 1, 2, 3 and so on across all topics, and page advances once
        // per original question. Null topics and topics with no question list add nothing and do
        // not advance page. Example: questions A, B (type "3" with three blanks) and C give
        // numbers 1 to 5 and pages 0, 1, 1, 1, 2.
        for (int i=0,number = 1,page = 0; i<topicList.size();i++){
                ReportBean.Topic topic = topicList.get(i);
                if (topic != null && topic.questionList!=null){
                    for (int j=0;j<topic.questionList.size();j++){
                        ReportBean.Question question = topic.questionList.get(j);
                        // Type "3" questions are expanded into one grid entry per cloze blank,
                        // carrying the blank's id and status. A type "3" question with no cloze
                        // list adds no entries but still consumes a page.
                        if (question.type.equals("3") ){
                            List<ReportBean.Cloze> clozeList = question.clozeList;
                            if (clozeList!=null){
                                for (int k=0;k<clozeList.size();k++) {
                                    ReportBean.Question cloze_question = new ReportBean.Question();
                                    ReportBean.Cloze cloze = clozeList.get(k);
                                    cloze_question.id = cloze.id;
                                    cloze_question.status = cloze.status;
                                    cloze_question.number = number++;
                                    questionList.add(cloze_question);
                                    pages.add(page);
                                }
                            }
                        }else {
                            question.number = number++;
                            questionList.add(question);
                            pages.add(page);
                        }
                        // Incremented after all blanks of a question are added, so every blank
                        // shares its parent question's page.
                        page++;
                    }
                }
            }

        // Math.min keeps subList in range: with three questions all three are shown, and with none
        // the grid starts empty.
        tempQuestionList.addAll(questionList.subList(0, Math.min(5, questionList.size())));
        questionAdapter = new QuestionAdapter(R.layout.item_question_item, tempQuestionList);
        subject.setLayoutManager(new GridLayoutManager(mContext, 5));
        subject.setAdapter(questionAdapter);
        //题目点击解析监听
        questionAdapter.setListener(new QuestionAdapter.OnQuestionItemClickListener() {
            @Override
            public void onQuestionItemClick(String questionId, int position) {
                //跳转到错题解析
                Intent intent = new Intent(ReportCActivity.this, WrongParsingActivity.class);
                // The id is read from questionList by position rather than from the callback
                // argument; this is valid because the grid list is a prefix of questionList.
                intent.putExtra("questionId", questionList.get(position).id);
                intent.putExtra("reportId", reportBean.id);
                // Passes the page index rather than the grid position, so a cloze blank opens its
                // parent question's page.
                intent.putExtra("position", pages.get(position));
                intent.putExtra("analysis", "2");
                intent.putExtra("type", "1");
                intent.putExtra("title",title);
                intent.putExtra("fromReport",true);
                startActivityForResult(intent,ONBACKCLOSETHIS);
            }
        });

        //推荐练习
        exerciseRecommendList = new ArrayList<>();
        // Without recommendations the section is hidden, and the adapter below receives an empty
        // list.
        if (reportBean.exerciseRecommendList != null) {
            exerciseRecommendList.addAll(reportBean.exerciseRecommendList);
        } else {
            tuijian.setVisibility(View.GONE);
        }

        tuijianLianxiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tuijianLianxiRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        TuijianLianxiAdapter tuijianLianxiAdapter = new TuijianLianxiAdapter(R.layout.item_tuijian_lianxi, exerciseRecommendList);
        tuijianLianxiRecyclerView.setAdapter(tuijianLianxiAdapter);
        tuijianLianxiRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, DoExercisesActivity.class);
                // The click position indexes exerciseRecommendList, the same list the adapter was
                // given.
                String id = exerciseRecommendList.get(position).id;
                intent.putExtra("recommendId", id);
                intent.putExtra("type", "5");
                startActivity(intent);
            }
        });
        // Runs last, after all lists and adapters are set up.
        initView();
    }

     void initView(){
        // The star value is halved for the rating bar: a star of "7" shows 3.5.
        float _star = Float.valueOf(reportBean.star);
        ratingBar.setStar(_star*0.5f);

        // The value is split into quotient and remainder by 60 with no zero padding: 125 becomes
        // "2", then the minute symbol, then "5", then the second symbol.
        int _useTime = Integer.valueOf(reportBean.useTime);
        String _m = "" + _useTime/60;
        String _s = "" + _useTime % 60;
        useTime.setText(_m +getResources().getString(R.string.symbol_minute)+ _s+getResources().getString(R.string.symbol_second));
        myCircleView.setmCount(Integer.valueOf(reportBean.rightCount));
        myCircleView.setmTotal(Integer.valueOf(reportBean.sumCount));

        // A right rate of exactly 1 greys out and disables the error-analysis button.
        if (Float.valueOf(reportBean.rightRate) == 1.0f){
            TextView button = (TextView) findViewById(R.id.tv_error_analysis);
            button.setBackgroundColor(getResources().getColor(R.color.txt_gray));
            button.setEnabled(false);
        }
    }

    @Override
    public void showError(String msg) {
        // Only messages containing "401" are handled: the login screen is opened and a toast is
        // shown. All other errors are ignored.
        if (msg.contains("401")){
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back(){
        finish();
    }

    @OnClick(R.id.iv_toolBar_right)
    public void share(){
        // The share link is targetUrl followed by "share/report/" and the report id.
        ShareUtils shareUtils = new ShareUtils(this, R.layout.layout_dialog_share_noemail, REPORTCTITLE, targetUrl+"share/report/"+reportBean.id);
        shareUtils.showShareDialog();
    }
    //题目点击“更多”
    @OnClick(R.id.tv_more)
    public void more(View view){
        // Appends everything after the first five entries. The button is hidden afterwards, so a
        // second call cannot add duplicates.
        tempQuestionList.addAll(questionList.subList(Math.min(5, questionList.size()), questionList.size()));
        view.setVisibility(View.GONE);
        questionAdapter.notifyDataSetChanged();
    }

    //错误解析   全部解析
    @OnClick({R.id.tv_error_analysis, R.id.tv_all_analysis})
    public void error(View view) {
        //跳转到错题解析
        Intent intent = new Intent(this, WrongParsingActivity.class);
        intent.putExtra("reportId", reportBean.id);
        // The error button requests analysis "1" and the all-analysis button requests "2". Unlike
        // a grid click, no question id or page is passed.
        if (view.getId() == R.id.tv_error_analysis) {
            intent.putExtra("analysis", "1");
        } else {
            intent.putExtra("analysis", "2");
        }
        intent.putExtra("type", "1");
        intent.putExtra("title",title);
        intent.putExtra("fromReport",true);
        startActivityForResult(intent,ONBACKCLOSETHIS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when the analysis screen it started returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode==ONBACKCLOSETHIS ){
            finish();
        }
    }
}
