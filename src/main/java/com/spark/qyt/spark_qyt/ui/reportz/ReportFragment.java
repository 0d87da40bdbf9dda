/*
 * Shows one report. onCreate reads the serialized ReportBean from the arguments, swaps its null
 * lists for empty ones and renumbers its questions. initView later fills the score, time, rate and
 * rank texts and wires three lists: knowledge progress, answered topics and recommended exercises.
 * Question clicks arrive through onQuestionItemClick and become a query URI handed to the host
 * activity, which must implement OnFragmentInteractionListener or onAttach throws. Both question
 * and recommendation clicks need a non-empty "id" in the "user" preferences; without one a login
 * dialog is shown instead.
 */
package com.spark.qyt.spark_qyt.ui.reportz;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseFragment;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.reportx.adapter.TuijianLianxiAdapter;
import com.spark.qyt.spark_qyt.ui.reportz.adapter.AnswerTopicAdapter;
import com.spark.qyt.spark_qyt.ui.reportz.adapter.KnowledgeProgressAdapter;
import com.spark.qyt.spark_qyt.ui.reportz.adapter.QuestionAdapter;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.widget.LoginDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseFragment<ReportPresenter> implements ReportContract.View, QuestionAdapter.OnQuestionItemClickListener {


    private OnFragmentInteractionListener mListener;
    private static final String ARG_PARAM1 = "report";
    ReportBean reportBean;
    List<ReportBean.KnowledgeRate> knowledgeRateList;
    List<ReportBean.Topic> topicList;
    List<ReportBean.ExerciseRecommend> exerciseRecommendList;
    @BindView(R.id.tv_rank)
    TextView rank;
    @BindView(R.id.tv_sum_score)
    TextView sumScore;
    @BindView(R.id.tv_use_time)
    TextView useTime;
    @BindView(R.id.tv_answer_detail)
    TextView answerDetail;
    @BindView(R.id.tv_right_rate)
    TextView rightRate;
    @BindView(R.id.rv_knowledge_progress)
    RecyclerView progressRecycleView;
    @BindView(R.id.rv_answer_question)
    RecyclerView answerQuesionRecyclView;
    @BindView(R.id.rv_tuijian_lianxi)
    RecyclerView tuijianLianxiRecyclerView;
    @BindView(R.id.ll_tuijian)
    LinearLayout tuijian;
    /**
     * Static, so it holds the id of whichever fragment most recently ran initView, and it can be
     * read without a fragment reference.
     */
    public static String reportId;
    private Float rightRateValue;
    // The analysis screen has one page per question: each numbered entry's page, blanks sharing theirs.
    private List<Integer> pages = new ArrayList<>();

    /**
     * Passes the report through the argument bundle, so ReportBean must be Serializable; onCreate
     * reads it back rather than a constructor taking it.
     */
    public static ReportFragment newInstance(ReportBean report) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, report);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ReportFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reportBean = (ReportBean) getArguments().getSerializable(ARG_PARAM1);
            // Null lists from the bean are swapped for empty ones, so the numbering loop, the
            // adapters and the size check in initView can iterate them without null checks.
            knowledgeRateList = reportBean.knowledgeRateList == null ? new ArrayList<>() : reportBean.knowledgeRateList;
            topicList = reportBean.topicList == null ? new ArrayList<>() : reportBean.topicList;
            exerciseRecommendList = reportBean.exerciseRecommendList == null ? new ArrayList<>() : reportBean.exerciseRecommendList;
            // Runs before any view exists, so the adapters built in initView receive already
            // renumbered question lists.
            transeformData();
        }
    }

    /**
     * Numbers all questions sequentially; a cloze question is expanded into one entry per blank.
     */
    private void transeformData() {
        // number counts displayed entries from 1, and page counts source questions from 0, so a
        // cloze with several blanks advances number once per blank but page only once. Example: a
        // plain question, a three-blank cloze, then another plain question give numbers 1, 2, 3,
        // 4, 5 and pages 0, 1, 1, 1, 2.
        int number = 1;
        int page = 0;
        for (int i = 0; i < topicList.size(); i++) {
            List<ReportBean.Question> tempQuestionList = new ArrayList<>();
            ReportBean.Topic topic = topicList.get(i);
            if (topic.questionList != null) {
                List<ReportBean.Question> questionList = topic.questionList;
                for (int j = 0; j < questionList.size(); j++) {
                    ReportBean.Question question = questionList.get(j);
                    // Null entries are skipped, and since only tempQuestionList is kept, they are
                    // dropped from the topic.
                    if (question != null) {
                        // Type "3" is treated as a cloze only when its clozeList is non-null;
                        // otherwise it is numbered as a plain question. Each blank becomes a new
                        // Question carrying only the blank's id and status plus its number.
                        if (question.type != null && question.type.equals("3") && question.clozeList != null) {
                            List<ReportBean.Cloze> clozeList = question.clozeList;
                            for (int k = 0; k < clozeList.size(); k++){
                                ReportBean.Cloze cloze = clozeList.get(k);
                                ReportBean.Question q = new ReportBean.Question();
                                q.id = cloze.id;
                                q.status = cloze.status;
                                q.number = number++;
                                tempQuestionList.add(q);
                                pages.add(page);
                            }
                        } else {
                            question.number = number++;
                            tempQuestionList.add(question);
                            pages.add(page);
                        }
                        // Advances once per non-null source question. This includes a cloze with
                        // an empty clozeList, which adds no entries but still uses up a page
                        // number.
                        page++;

                    }


                }
                // Replaces the topic's list inside the bean, so any later reader of this topic
                // object sees the flattened, numbered questions.
                topic.questionList = tempQuestionList;
            }
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        this.reportId = reportBean.id;
        // Counts and time arrive as strings, and Integer.valueOf throws NumberFormatException on a
        // non-numeric value. Wrong answers are derived as done minus right: done 8 and right 6
        // give 2 wrong.
        int total = Integer.valueOf(reportBean.sumCount);
        int right = Integer.valueOf(reportBean.rightCount);
        int notDone = Integer.valueOf(reportBean.notDoneCount);
        int done = Integer.valueOf(reportBean.doneCount);
        int wrong = done - right;
        Spanned spanned = Html.fromHtml("共" + total + "题，" + "答对<font color='" + getResources().getColor(R.color.answer_right) + "'>" + right + "</font>道，"
                + "答错<font color='" + getResources().getColor(R.color.answer_wrong) + "'>" + wrong + "</font>道，" +
                "未做" + notDone + "道。");
        answerDetail.setText(spanned);
        sumScore.setText(reportBean.userScore);
        // Seconds are split into whole minutes and the remainder; for example, 125 gives 2 and 5.
        int useTimeSeconds = Integer.valueOf(reportBean.useTime);
        String min = useTimeSeconds / 60 + "";
        String sec = useTimeSeconds % 60 + "";
        useTime.setText(min + getResources().getString(R.string.symbol_minute) + sec + getResources().getString(R.string.symbol_second));
        rightRateValue = Float.valueOf(reportBean.rightRate);
        // The rate is a fraction scaled to a percentage and rounded half-up to one decimal; for
        // example, 0.75 gives 75.0 and the text "75.0%".
        BigDecimal bd = new BigDecimal(rightRateValue * 100);
        String rate = bd.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() + "%";
        rightRate.setText(rate);
        rank.setText(reportBean.rank);
        KnowledgeProgressAdapter adapter = new KnowledgeProgressAdapter(R.layout.item_knowledge_progress, knowledgeRateList);
        progressRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        progressRecycleView.setAdapter(adapter);
        AnswerTopicAdapter answerTopicAdapter = new AnswerTopicAdapter(R.layout.item_answer_topic, topicList, this);
        answerQuesionRecyclView.setLayoutManager(new LinearLayoutManager(mContext));
        answerQuesionRecyclView.setAdapter(answerTopicAdapter);
        // With no recommendations, the whole recommendation section is hidden rather than showing
        // an empty list.
        if (exerciseRecommendList.size() > 0) {
            TuijianLianxiAdapter tuijianLianxiAdapter = new TuijianLianxiAdapter(R.layout.item_tuijian_lianxi, exerciseRecommendList);
            tuijianLianxiRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            tuijianLianxiRecyclerView.addItemDecoration(new SpacesItemDecoration(2));
            tuijianLianxiRecyclerView.setAdapter(tuijianLianxiAdapter);
            tuijianLianxiRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Login is judged only by whether the stored user id is empty.
                    if(TextUtils.isEmpty(user.getString("id"))){
                        unlogin();
                    }else {
                        // Opens the exercise screen for the clicked recommendation, identified by
                        // recommendId, with type "5".
                        Intent intent = new Intent(mContext, DoExercisesActivity.class);
                        String id = exerciseRecommendList.get(position).id;
                        intent.putExtra("recommendId", id);
                        intent.putExtra("type","5");
                        startActivity(intent);
                    }
                }
            });
        } else {
            tuijian.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected void initEventAndData() {

    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time, so mListener is non-null from here until onDetach clears it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void onQuestionItemClick(String id, int position) {
        if(TextUtils.isEmpty(user.getString("id"))){
            unlogin();
        }else {
            // position indexes pages directly, so it must lie within 0..pages.size()-1 or get
            // throws. The URI carries the question id, this report's id, the mapped page and the
            // static ReportZActivity.title, which the host unpacks into extras.
            Uri uri = Uri.parse("content://com.spqrk.qyt/parsing?questionId=" + id + "&reportId=" + reportBean.id + "&analysis=2&position=" + pages.get(position) + "&type=1&title=" + ReportZActivity.title);
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The dialog is shown through the child fragment manager, and cancelling it only dismisses it.
     */
    public void unlogin() {
        LoginDialog loginDialog = LoginDialog.instance("您目前尚未登录，登录即可查看解析，是否前去登录？");
        loginDialog.setListener(new LoginDialog.LoginDialogListener() {
            @Override
            public void onCancel() {
                loginDialog.dismiss();
            }
        });
        loginDialog.show(getChildFragmentManager(), "unlogin");
    }
    /**
     * Preferences file named "user"; both click handlers read its "id" entry to decide whether
     * someone is logged in.
     */
    SPUtils user = new SPUtils("user");
}
