/*
 * One page of the exercise pager hosted by DoExercisesActivity, whose kind is chosen by the type
 * argument. Types 1 to 5 show a question as HTML in a WebView: the presenter fetches its details,
 * and the page reports answers through the "qyt" JavaScript bridge into the activity's shared
 * bean. Type 8 is a grid of all questions with the hand-in button, and type 9 is a header page for
 * a big question. Answers are written into topicList[big].questionList[small], and setDo marks the
 * matching sectionList entry, which the type 8 grid displays. Swipes past a page edge turn the
 * activity's pager.
 */
package com.spark.qyt.spark_qyt.ui.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseFragment;
import com.spark.qyt.spark_qyt.bean.ChooseOptionBean;
import com.spark.qyt.spark_qyt.bean.ClozeListBean;
import com.spark.qyt.spark_qyt.bean.DanXuanBean;
import com.spark.qyt.spark_qyt.bean.JsSizeBean;
import com.spark.qyt.spark_qyt.bean.QuestionSaveBean;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.bean.SubjectDetailsBean;
import com.spark.qyt.spark_qyt.bean.TestRequestBean;
import com.spark.qyt.spark_qyt.bean.WanXingBean;
import com.spark.qyt.spark_qyt.bean.WanXingBeanTwo;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.exercise.adapter.ExerciseAdapter;
import com.spark.qyt.spark_qyt.ui.reportc.ReportCActivity;
import com.spark.qyt.spark_qyt.ui.reportx.ReportXActivity;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZActivity;
import com.spark.qyt.spark_qyt.utils.OssUtil;
import com.spark.qyt.spark_qyt.utils.ReadFileToString;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.widget.CloseSelfDialog;
import com.spark.qyt.spark_qyt.widget.MyRecyclerView;
import com.spark.qyt.spark_qyt.widget.MyRelativeLayout;
import com.spark.qyt.spark_qyt.widget.MyWebView;
import com.spark.qyt.spark_qyt.widget.SelfDialogCommit;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ExerciseFragment extends BaseFragment<ExerciseFragmentPresenter> implements ExerciseFragmentContract.ExerciseFragmentView {
    /**
     * Host activity, which owns the state every page shares: bean, sectionList, urls, qp, the
     * pager and the timer. The cast in onAttach throws ClassCastException under any other host.
     */
    private DoExercisesActivity activity;
    private String code;
    /**
     * Page kind: "1" to "5" are question pages, "8" is the submit grid and "9" is a big-question
     * header. Every switch here is on this string, and only getLayoutId sets it, so getLayoutId
     * must run before initView and initData, because switching on a null String throws.
     */
    private String type;
    /**
     * Topic index into activity.bean.getTopicList(); with small it locates the question this page
     * edits.
     */
    private int big;
    /**
     * Question index inside topic big's question list.
     */
    private int small;
    /**
     * This page's index in the pager; swipes and doNext move to position - 1 or position + 1.
     */
    private int position;
    public String coll;
    /**
     * Question number looked up in activity.qp for this position and shown in tvPosition.
     */
    private int questionPosition;
    private TextView tvTitle;
    private TextView tvNumber;
    private TextView tvMid;
    private TextView tvPosition;
    private TextView tvDaTi;
    private TextView tvTopicFen;
    private MyRelativeLayout rl_content;
    private AutoLinearLayout isRight;
    private AutoRelativeLayout arl_true;
    private AutoRelativeLayout arl_false;
    private CloseSelfDialog closeSelfDialog;
    /**
     * Progress dialog, created each time a hand-in is confirmed and closed again in showError.
     */
    private SelfDialogCommit selfDialogCommit;

    private MyWebView webView;
    private MyRecyclerView rvSubmit;
    private TextView tvSubmit;
    private MyRelativeLayout rl_content1;
    /**
     * Built only for type 8, so notifyDataChange checks the type before touching it.
     */
    private ExerciseAdapter gridAdapter;

    /**
     * One Gson instance, used both to parse bridge input and to build bridge replies.
     */
    private Gson gson=new Gson();
    /**
     * Absolute path of the exercise template file from which urlData is built.
     */
    private String LOCAL_URL;
    private String urlData;

    /**
     * Packs the page settings into the fragment arguments, so they survive re-creation;
     * getLayoutId reads them back.
     */
    public static ExerciseFragment newInstance(String type,int position, int big, int small, String coll) {
        Bundle args = new Bundle();
        args.putInt("big", big);
        args.putInt("small", small);
        args.putInt("position", position);
        args.putString("type", type);
        args.putString("coll", coll);
        ExerciseFragment exerciseFragment = new ExerciseFragment();
        exerciseFragment.setArguments(args);
        return exerciseFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DoExercisesActivity) getActivity();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(ExerciseFragment.this);
    }

    @Override
    protected void initView() {
        // Looks up views and wires listeners for the layout that getLayoutId chose; types with no
        // case here get no views at all.
        switch (type) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                tvTitle = mView.findViewById(R.id.tv_doExercise_title);
                tvNumber = mView.findViewById(R.id.tv_doExercise_number);
                tvMid = mView.findViewById(R.id.tv_doExercise_mid);
                tvPosition = mView.findViewById(R.id.tv_doExercise_position);
                webView = mView.findViewById(R.id.wv_exerciseFragment);
                isRight = mView.findViewById(R.id.arl_exerciseFragment_isRight);
                arl_true = mView.findViewById(R.id.arl_exerciseFragment_true);
                arl_false = mView.findViewById(R.id.arl_exerciseFragment_false);
                // Swiping past the WebView's edge turns the pager one page and calls the page's
                // audioPause() script, so audio stops when the page leaves the screen.
                webView.setOnScrollListener(new MyWebView.OnScrollListener() {
                    @Override
                    public void onLeft() {
                        activity.mvpDoExerciseContainer.setCurrentItem(position - 1, true);
                        webView.loadUrl("javascript:audioPause()");
                    }

                    @Override
                    public void onRight() {
                        activity.mvpDoExerciseContainer.setCurrentItem(position + 1, true);
                        webView.loadUrl("javascript:audioPause()");
                    }
                });
                break;
            case "8":
                tvSubmit = mView.findViewById(R.id.tv_submit);
                rvSubmit = mView.findViewById(R.id.rv_submit);
                // The adapter is given activity.sectionList itself, so setDo changes show up once
                // notifyDataChange runs.
                gridAdapter = new ExerciseAdapter(R.layout.recycler_item_submit, activity.sectionList);
                rvSubmit.setLayoutManager(new GridLayoutManager(mContext, 5));
                rvSubmit.addItemDecoration(new SpacesItemDecoration(5));
                rvSubmit.setHasFixedSize(true);
                rvSubmit.setAdapter(gridAdapter);
                rvSubmit.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Each grid cell jumps to the pager index stored in its section entry's
                        // question field.
                        activity.mvpDoExerciseContainer.setCurrentItem(activity.sectionList.get(position).getQuestion(), true);
                    }
                });
                // Only a left swipe does anything on the submit page; a right swipe is ignored.
                rvSubmit.setOnScrollListener(new MyRecyclerView.OnScrollListener() {
                    @Override
                    public void onLeft() {
                        activity.mvpDoExerciseContainer.setCurrentItem(position - 1, true);
                    }

                    @Override
                    public void onRight() {

                    }
                });
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The warning text is used when any section entry is still not done;
                        // otherwise a plain confirmation is shown. Both paths submit the same way.
                        if (isEmpty()) {
                            closeSelfDialog = new CloseSelfDialog(getActivity());
                            closeSelfDialog.setTitle("确认交卷？");
                            closeSelfDialog.setMessage("本次练习还有题目未作答，是否交卷？");
                            closeSelfDialog.setYesOnclickListener("交卷", new CloseSelfDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    closeSelfDialog.dismiss();
                                    // The timer's text is converted by activity.transform and
                                    // stored as a string on the bean before the bean is sent with
                                    // jiaoJuan.
                                    activity.bean.setUseTime(activity.transform(activity.cmDoExerciseTime.getText().toString()) + "");
                                    mPresenter.jiaoJuan(activity.bean);
                                    // The progress dialog is shown after the request is started;
                                    // the result arrives in isSuccessful, a failure in showError.
                                    selfDialogCommit = new SelfDialogCommit(getActivity(), "正在提交试卷答案", R.anim.frame_comment);
                                    selfDialogCommit.show();
                                    closeSelfDialog.dismiss();
                                }
                            });
                            closeSelfDialog.setNoOnclickListener("取消", new CloseSelfDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    closeSelfDialog.dismiss();
                                }
                            });
                            closeSelfDialog.show();
                        } else {
                            closeSelfDialog = new CloseSelfDialog(getActivity());
                            closeSelfDialog.setTitle("确认交卷？");
                            closeSelfDialog.setMessage("是否确认交卷？");
                            closeSelfDialog.setYesOnclickListener("确定", new CloseSelfDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    closeSelfDialog.dismiss();
                                    activity.bean.setUseTime(activity.transform(activity.cmDoExerciseTime.getText().toString()) + "");
                                    mPresenter.jiaoJuan(activity.bean);
                                    selfDialogCommit = new SelfDialogCommit(getActivity(), "正在提交试卷答案", R.anim.frame_comment);
                                    selfDialogCommit.show();
                                    closeSelfDialog.dismiss();
                                }
                            });
                            closeSelfDialog.setNoOnclickListener("取消", new CloseSelfDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    closeSelfDialog.dismiss();
                                }
                            });
                            closeSelfDialog.show();
                        }
                    }
                });
                break;
            case "9":
                tvDaTi = mView.findViewById(R.id.tv_DaTi);
                tvTopicFen = mView.findViewById(R.id.tv_topic_fen);
                // The big-question page has no WebView, so swiping on its content layout turns the
                // pager.
                rl_content = mView.findViewById(R.id.rl_singChooseFragment);
                rl_content.setOnScrollListener(new MyRelativeLayout.OnScrollListener() {
                    @Override
                    public void onLeft() {
                        // The guard keeps a left swipe on the first page from asking for index -1.
                        if (position > 0) {
                            activity.mvpDoExerciseContainer.setCurrentItem(position - 1, true);
                        }
                    }

                    @Override
                    public void onRight() {
                        activity.mvpDoExerciseContainer.setCurrentItem(position + 1, true);
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // All fragment arguments are unpacked here, the only place they are read, before the
        // layout is chosen.
        position = getArguments().getInt("position");
        type = getArguments().getString("type");
        big=getArguments().getInt("big");
        small=getArguments().getInt("small");
        coll=getArguments().getString("coll");
        switch (type) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                return R.layout.layout_doexercise;
            case "8":
                return R.layout.activity_submit;
            case "9":
                return R.layout.big_question;
        }
        // Any type other than those listed gets the empty layout, and initView and initData then
        // do nothing for it.
        return R.layout.layout_empty;
    }

    @Override
    protected void initEventAndData() {
        initData();
    }



    @Override
    public void showError(String msg) {
        Log.i("ContentValues", "showError: ");
        // Only a failed hand-in reports here: its progress dialog closes and the reason is shown.
        selfDialogCommit.dismiss();
        ToastUtil.shortShow(msg);
    }

    /**
     * Presenter callback for the detail request made in initData. It builds HTML from the template
     * file and the details, then loads it with a null base URL. After that it sets up the
     * type-specific controls and the question number.
     */
    @Override
    public void getSubjectDetailsBean(SubjectDetailsBean subjectDetailsBean) {
        // Captured once, so the click listeners below write into this same question object in the
        // shared bean.
        TestRequestBean.TopicListBean.QuestionListBean questionListBean = activity.bean.getTopicList().get(big).getQuestionList().get(small);
        LOCAL_URL= OssUtil.getImageAbsolutePath(mContext, OssUtil.getOutputMediaFileUri(OssUtil.TEMPLATE_EXERCISE));
        urlData= ReadFileToString.getSB(LOCAL_URL,subjectDetailsBean);
        // The WebView is set up before the load, so scripts and the qyt bridge are available when
        // the page runs.
        initWebView();
        webView.loadDataWithBaseURL(null,urlData,"text/html","UTF-8",null);
        switch (type) {
            case "1":
            case "2":
            case "3":
                // Types 1 to 3 need no self-grading row, so it is hidden.
                if (isRight.getVisibility() == View.VISIBLE) {
                    isRight.setVisibility(View.GONE);
                }
                // For type 3 the numbering is hidden and a question without a cloze list (not
                // resumed from history) gets one, each blank starting with doStatus "0".
                if (type.equals("3")) {
                    numberHind();
                    if (questionListBean.getClozeList() == null)
                        questionListBean.setClozeList(initWanXingData(subjectDetailsBean));
                } else {
                    numberShow();
                }
                break;
            // Type 4 is self-graded. The user marks the answer right or wrong, rightStatus is set
            // to "1" or "2", and a question already done gets its earlier choice and done mark
            // back.
            case "4":
                if (isRight.getVisibility() == View.GONE) {
                    isRight.setVisibility(View.VISIBLE);
                }
                if (activity.bean.getTopicList().get(big).getQuestionList().get(small).getDoStatus().equals("1")) {
                    if (activity.bean.getTopicList().get(big).getQuestionList().get(small).getSubjective().getRightStatus().equals("1")) {
                        arl_true.setSelected(true);
                    } else {
                        arl_false.setSelected(true);
                    }
                    setDo(activity.bean.getTopicList().get(big).getQuestionList().get(small).getId());
                } else {
                    arl_false.setSelected(false);
                    arl_true.setSelected(false);
                }
                // Each choice records the grade, marks the question done, moves to the next page
                // and pauses audio.
                arl_true.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        arl_true.setSelected(true);
                        arl_false.setSelected(false);
                        questionListBean.getSubjective().setRightStatus("1");
                        questionListBean.setDoStatus("1");
                        activity.mvpDoExerciseContainer.setCurrentItem(position + 1, true);
                        setDo(questionListBean.getId());
                        webView.loadUrl("javascript:audioPause()");
                    }
                });
                arl_false.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        arl_false.setSelected(true);
                        arl_true.setSelected(false);
                        questionListBean.getSubjective().setRightStatus("2");
                        questionListBean.setDoStatus("1");
                        activity.mvpDoExerciseContainer.setCurrentItem(position + 1, true);
                        setDo(questionListBean.getId());
                        webView.loadUrl("javascript:audioPause()");
                    }
                });
                break;
        }
        // qp maps a pager position to a question number; a position missing from it would throw
        // here.
        questionPosition = activity.qp.get(position);
        tvPosition.setText(questionPosition + "");
    }
    /**
     * Turns on JavaScript and a wide viewport fitted to the screen. On displays denser than
     * DENSITY_HIGH the default font size is raised to 50. The bridge is registered under the name
     * "qyt", which the page's scripts call.
     */
    public void initWebView(){
        webView.getSettings().setJavaScriptEnabled(true); //支持js脚本
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.densityDpi > DisplayMetrics.DENSITY_HIGH) {
            webView.getSettings().setDefaultFontSize(50);
        }
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JavaInterface(), "qyt");
    }

    public void initData() {
        switch (type) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                numberShow();
                // When the activity's type is "1" the activity title is shown; otherwise the
                // current topic's title is shown.
                if ("1".equals(activity.type)) {
                    tvTitle.setText(activity.title);
                } else {
                    tvTitle.setText(activity.bean.getTopicList().get(big).getTitle());
                }
                tvNumber.setText(activity.questionNumber);
                // Requests this page's question details from its URL in activity.urls; the result
                // arrives in getSubjectDetailsBean.
                mPresenter.getSubjectDetailPresenter(activity.urls.get(position));
                break;
            case "9":
                tvDaTi.setText(activity.bean.getTopicList().get(big).getTitle());
                // The header shows the question count and total score of topic big from the
                // activity's size and fen lists; fen holds running totals, so the topic's score is
                // its total less the one before it.
                tvTopicFen.setText("共" + String.valueOf(activity.size.get(big)) + "题," +
                        "共" + String.valueOf(activity.fen.get(big) - (big > 0 ? activity.fen.get(big - 1) : 0)) + "分,根据题目要求作答."
                );
                break;
        }
    }

    /**
     * tvNumber's visibility stands for all three number views, so they are changed together and
     * only when hidden.
     */
    private void numberShow() {
        if (tvNumber.getVisibility() == View.INVISIBLE) {
            tvNumber.setVisibility(View.VISIBLE);
            tvPosition.setVisibility(View.VISIBLE);
            tvMid.setVisibility(View.VISIBLE);
        }
    }

    private void numberHind() {
        if (tvNumber.getVisibility() == View.VISIBLE) {
            tvNumber.setVisibility(View.INVISIBLE);
            tvPosition.setVisibility(View.INVISIBLE);
            tvMid.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Presenter callback after a successful hand-in. activity.type picks the report screen, and
     * only types 2 to 4 also pass paperId. The report and title are passed on, and the exercise
     * activity is finished so going back does not return to the paper.
     */
    @Override
    public void isSuccessful(ReportBean bean) {
        Intent intent = null;
        switch (activity.type) {
            case "1":
                intent = new Intent(mContext, ReportXActivity.class);
                break;
            case "2":
            case "3":
            case "4":
                intent = new Intent(mContext, ReportZActivity.class);
                intent.putExtra("paperId", activity.paperId);
                break;
            case "5":
            case "6":
            case "7":
                intent = new Intent(mContext, ReportCActivity.class);
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("reportBean", bean);
        intent.putExtra("title", activity.title);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Methods called by the page's JavaScript through the qyt bridge. They change the question in
     * activity.bean directly and mark sectionList entries done.
     */
    class JavaInterface{
        @JavascriptInterface
        public void choose_option(String json){
            TestRequestBean.TopicListBean.QuestionListBean questionListBean = activity.bean.getTopicList().get(big).getQuestionList().get(small);
            // The JSON's type picks the handling. "1" is a single choice: its options replace the
            // stored ones and the pager advances. "2" is a multi choice: its options are appended,
            // or stored if none exist yet, and the pager stays put. Anything else is a cloze
            // answer for one blank.
            ChooseOptionBean choooseOption=gson.fromJson(json, ChooseOptionBean.class);
            String choooseOptionId=choooseOption.getId();
            String typeTopic=choooseOption.getType();
            questionListBean.setId(choooseOptionId);
            questionListBean.setType(typeTopic);
            if("1".equals(typeTopic)){
                List<DanXuanBean> optionList=choooseOption.getOptionList();
                questionListBean.setOptionList(optionList);
                questionListBean.setDoStatus("1");
                setDo(choooseOptionId);
                doNext();
            }else if("2".equals(typeTopic)){
                List<DanXuanBean> optionList=choooseOption.getOptionList();
                if(questionListBean.getOptionList()!=null){
                    questionListBean.getOptionList().addAll(optionList);
                }else {
                    questionListBean.setOptionList(optionList);
                }
                questionListBean.setDoStatus("1");
                setDo(choooseOptionId);
            }else {
                List<WanXingBean> clozeList = choooseOption.getClozeList();
                // Only the first cloze entry in the message is read; its id marks the section
                // entry done.
                setDo(clozeList.get(0).getId());
                if(questionListBean.getClozeList()!=null){
                    WanXingBean wanXingBean = clozeList.get(0);
                    // The stored blank with the same id takes the sent right status, option and
                    // type, and is marked done. If no cloze list is stored yet, only the
                    // question's own doStatus changes.
                    for (int i = 0; i < questionListBean.getClozeList().size(); i++) {
                        WanXingBeanTwo bean=questionListBean.getClozeList().get(i);
                        if(bean.getId().equals(wanXingBean.getId())){
                            bean.setId(wanXingBean.getId());
                            bean.setRightStatus(wanXingBean.getRightStatus());
                            bean.setDoStatus("1");
                            bean.setOptionId(wanXingBean.getOptionId());
                            bean.setType(wanXingBean.getType());
                        }
                    }
                }
                questionListBean.setDoStatus("1");
            }
        }
        @JavascriptInterface
        public void stopOutScroll(){
            webView.removeOnScrollListener();
        }
        @JavascriptInterface
        public void renewOutScroll(){
            webView.unDoRemove();
        }
        @JavascriptInterface
        public String current_question_num(){
            // The reply is a JsSizeBean serialized to JSON, carrying num and total.
            JsSizeBean bean=new JsSizeBean();
            // The page gets a one-based number from qp at position - 1, e.g. qp.get(4) = 3 reports
            // 4 for position 5, and 1 on the first page; total must be a numeric string or
            // parseInt throws.
            bean.setNum((position == 0 ? 0 : activity.qp.get(position-1))+1);
            bean.setTotal(Integer.parseInt(activity.questionNumber));
            return gson.toJson(bean);
        }
        @JavascriptInterface
        public void nextOut(){
            doNext();
        }
        @JavascriptInterface
        public String show_history(){
            if(activity.bean.getTopicList().get(big).getQuestionList().get(small).getType().equals("3")){
                for (int i = 0; i < activity.bean.getTopicList().get(big).getQuestionList().get(small).getClozeList().size(); i++) {
                    if(activity.bean.getTopicList().get(big).getQuestionList().get(small).getClozeList().get(i).getDoStatus().equals("1")){
                        setDo(activity.bean.getTopicList().get(big).getQuestionList().get(small).getClozeList().get(i).getId());
                    }
                }
            }else {
                if(activity.bean.getTopicList().get(big).getQuestionList().get(small).getDoStatus().equals("1")){
                    setDo(activity.bean.getTopicList().get(big).getQuestionList().get(small).getId());
                }
            }
            return gson.toJson(activity.bean.getTopicList().get(big).getQuestionList().get(small));
        }
    }

    private void doNext() {
        // The bridge calls this on the WebView's thread, so the pager is turned on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        // on the last page, mark the jump and move back one page instead of forward
        if (position + 1 == activity.mCount) {
            activity.isJup = true;
            activity.mvpDoExerciseContainer.setCurrentItem(position - 1, true);
        } else {
            activity.mvpDoExerciseContainer.setCurrentItem(position + 1, true);
        }
            }
        });
    }

    /**
     * Builds one cloze entry for each blank in the details, copying id and type and starting with
     * doStatus "0". A detail with no blanks gives an empty list.
     */
    public List<WanXingBeanTwo> initWanXingData(SubjectDetailsBean subjectDetailsBean) {
        List<WanXingBeanTwo> list = new ArrayList<>();
        for (int i = 0; i < subjectDetailsBean.getClozeList().size(); i++) {
            ClozeListBean clozeListBean = subjectDetailsBean.getClozeList().get(i);
            WanXingBeanTwo bean = new WanXingBeanTwo();
            bean.setId(clozeListBean.getId());
            bean.setDoStatus("0");
            bean.setType(clozeListBean.getType());
            list.add(bean);
        }
        return list;
    }

    /**
     * Returns an empty string for pages without a question (types 8 and 9); otherwise returns the
     * question's detail URL.
     */
    public String getCollId() {
        return ("8".equals(type) || "9".equals(type)) ? "" : activity.urls.get(position);
    }

    /**
     * Only the submit page has a grid to refresh.
     */
    public void notifyDataChange() {
        if ("8".equals(type)) {
            gridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks every sectionList entry whose id equals id as done, including duplicates; id must not
     * be null because equals is called on it.
     */
    public void setDo(String id) {
        for (int i = 0; i < activity.sectionList.size(); i++) {
            if (id.equals(activity.sectionList.get(i).getId())) {
                activity.sectionList.get(i).setDo(true);
            }
        }
    }
    /**
     * Returns true as soon as one entry is not done. With entries done, done, not done it returns
     * true on the third; for an empty list it returns false.
     */
    private boolean isEmpty() {
        boolean is = false;
        for (QuestionSaveBean bean : activity.sectionList) {
            if (!bean.isDo()) {
                is = true;
                break;
            }
        }
        return is;
    }
}
