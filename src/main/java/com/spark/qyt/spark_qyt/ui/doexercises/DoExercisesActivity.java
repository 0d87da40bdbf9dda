/*
 * Runs one exercise session as a pager of ExerciseFragment pages, timed by a chronometer. The
 * pages come from one of three sources: a paper the presenter fetches, a recommended set, or a
 * wrong-question list passed in the intent. Each builder fills the shared totalList, urls, qp,
 * size and sectionList, and the TestRequestBean that is saved later, then adds one closing page of
 * type "8". Page changes update qusetionId and set the collect icon from the current page's coll
 * flag. Leaving a paper session (types 1 to 4) offers to save the time, position and answers
 * through the presenter's midSave, whose result comes back in isBack or backError.
 */
package com.spark.qyt.spark_qyt.ui.doexercises;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.Gson;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.NextTestBean;
import com.spark.qyt.spark_qyt.bean.QuestionListBean;
import com.spark.qyt.spark_qyt.bean.QuestionSaveBean;
import com.spark.qyt.spark_qyt.bean.TestPaperDetailsBean;
import com.spark.qyt.spark_qyt.bean.TestRequestBean;
import com.spark.qyt.spark_qyt.bean.TopicListBean;
import com.spark.qyt.spark_qyt.bean.WrongBookQusetionClozeListBean;
import com.spark.qyt.spark_qyt.bean.WrongQuestionListBean;
import com.spark.qyt.spark_qyt.bean.WrongQusetionListDetailBean;
import com.spark.qyt.spark_qyt.bean.ZhuGuanBean;
import com.spark.qyt.spark_qyt.ui.doexercises.adapter.ExercisesAdapter;
import com.spark.qyt.spark_qyt.ui.exercise.ExerciseFragment;
import com.spark.qyt.spark_qyt.utils.ShareUtils;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.widget.CloseSelfDialog;
import com.spark.qyt.spark_qyt.widget.LoginDialog;
import com.spark.qyt.spark_qyt.widget.MyViewPager;
import com.spark.qyt.spark_qyt.widget.SelfDialogGesture;
import com.spark.qyt.spark_qyt.widget.ToastUtilExercise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for DoExercisesContract: the presenter's results arrive through
 * getTestPagerDetails, nextTest, isCollection, isBack, backError and showError.
 */
public class DoExercisesActivity extends BaseActivity<DoExercisesPresenter> implements DoExercisesContract.DoExerciseView {

    @BindView(R.id.iv_doExercise_coll)
    public ImageView ivDoExerciseColl;
    @BindView(R.id.cm_doExercise_time)
    public Chronometer cmDoExerciseTime;
    @BindView(R.id.mvp_doExercise_container)
    public MyViewPager mvpDoExerciseContainer;
    /**
     * Created in initMyViewPager over totalList itself, so pages that the builders add to that
     * list appear once notifyDataSetChanged is called.
     */
    public ExercisesAdapter adapter;
    /**
     * Request body sent by midSave. It is replaced by the saved request when resuming from
     * history; otherwise the builders fill it.
     */
    public TestRequestBean bean = new TestRequestBean();
    /**
     * Server id for each page index, including section header pages but not the closing page. Coll
     * sends urls.get(qusetionId).
     */
    public List<String> urls = new ArrayList<>();
    public Map<Integer, Integer> size = new HashMap<>(); //每个大题有多少道题
    public Map<Integer, Integer> fen = new HashMap<>(); //截至每个大题的累计分数
    public Map<Integer, Integer> qp = new HashMap<>(); //小题和列表下标的对应关系
    public String paperId;
    /**
     * One entry per answer slot, with a cloze question giving one entry per blank. Each entry
     * records its page index and starts as not done, and backSave stores the list as the bean's
     * his.
     */
    public List<QuestionSaveBean> sectionList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Seconds already used in a resumed session, read from the saved useTime; 0 makes the
     * chronometer start from zero.
     */
    private long lastTimeBack = 0;
    /**
     * True when resuming from history, so the builders keep the restored answer list and topic
     * list instead of adding new ones.
     */
    private boolean isNext;
    public String type;
    private Dialog dialog;
    /**
     * Question total: taken from the server for papers and wrong-question lists, but counted from
     * answer slots for a recommended set.
     */
    public String questionNumber;
    public String title;
    private CloseSelfDialog closeSelfDialog;
    /**
     * Index of the current pager page. onPageSelected sets it, and backSave saves it as position.
     */
    public int qusetionId;
    /**
     * Number of pages before the closing page, which is also the closing page's index.
     */
    public int mCount;
    /**
     * An empty "id" in these preferences means the user is not logged in, which changes both
     * saving and collecting.
     */
    public SPUtils spUtils = new SPUtils("user");
    private Dialog emptyDialog;
    private List<ExerciseFragment> totalList = new ArrayList<>();
    /**
     * One-shot flag: when set, the next scroll callback jumps two pages past the scrolled position
     * and clears the flag.
     */
    public boolean isJup = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //弹出简短操作说明
        SPUtils spGestureCount = new SPUtils("GestureCount");
        // The flag is written as the string "true" on the first visit, so the gesture tips are
        // shown only that once.
        if (spGestureCount.getString("gesture", "false").equals("false")) {  //首次进入
            spGestureCount.putString("gesture", "true");
            SelfDialogGesture selfDialogGesture = new SelfDialogGesture(this);
            selfDialogGesture.show();
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_do_exercises;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
    }

    private void initView() {
        initMyViewPager();
    }

    private void initMyViewPager() {
        adapter = new ExercisesAdapter(getSupportFragmentManager(), totalList);
        mvpDoExerciseContainer.setAdapter(adapter);
        // Keeps up to 50 pages on each side alive, so fragments a user moves away from are not
        // destroyed and rebuilt.
        mvpDoExerciseContainer.setOffscreenPageLimit(50);
        mvpDoExerciseContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (isJup) {
                    // Clearing isJup straight after makes the jump happen once each time the flag
                    // is set.
                    mvpDoExerciseContainer.setCurrentItem(position + 2, true);
                    isJup = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                qusetionId = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The closing page is the last element. It is asked to refresh through
                // notifyDataChange each time the scroll state changes while it is current.
                if (qusetionId == totalList.size() - 1) {
                    totalList.get(qusetionId).notifyDataChange();
                }
                // The icon follows the current page's coll flag, which Coll and isCollection keep
                // in step with the server.
                if ("0".equals(totalList.get(qusetionId).coll)) {
                    ivDoExerciseColl.setSelected(false);
                } else {
                    ivDoExerciseColl.setSelected(true);
                }
            }
        });
    }

    /**
     * Example: a resumed session with lastTimeBack 125 sets the base 125000 ms in the past, so the
     * chronometer starts showing 02:05. A negative value matches neither branch, and the
     * chronometer is not started.
     */
    private void initTime() {
        if (lastTimeBack == 0) {
            cmDoExerciseTime.setBase(SystemClock.elapsedRealtime());//计时器清零
            cmDoExerciseTime.start();
        }
        if (lastTimeBack > 0) {
            cmDoExerciseTime.setBase(SystemClock.elapsedRealtime() - (lastTimeBack * 1000));
            cmDoExerciseTime.start();
        }
    }

    /**
     * Must run after initView, because the builders call adapter.notifyDataSetChanged and the
     * adapter is created there. Types 1 to 4 fetch the paper and continue in getTestPagerDetails.
     * Type 5 fetches a recommended set that arrives in nextTest. Types 6 and 7 build at once from
     * the intent.
     */
    public void initData() {
        type = getIntent().getStringExtra("type");
        paperId = getIntent().getStringExtra("paperId");
        title = getIntent().getStringExtra("title");
        switch (getIntent().getStringExtra("type")) {
            case "1":
            case "2":
            case "3":
            case "4":
                if (getIntent().getStringExtra("history") != null) {      //历史块
                    // When resuming, the saved request replaces bean and its answers seed
                    // sectionList before the paper is fetched. isNext then stops initMVPData from
                    // adding them a second time.
                    bean = gson.fromJson(getIntent().getStringExtra("history"), TestRequestBean.class);
                    if (bean.getHis() != null) {
                        sectionList.addAll(bean.getHis()); //保存前的答题记录
                    }
                    // backSave stores useTime as whole seconds, so it parses straight into
                    // lastTimeBack.
                    lastTimeBack = Long.parseLong(bean.getUseTime());
                    initTime();
                    isNext = true;
                    mPresenter.getTestPagerDetailsPresenter(getIntent().getStringExtra("paperId"));
                } else {
                    mPresenter.getTestPagerDetailsPresenter(getIntent().getStringExtra("paperId"));
                    isNext = false;
                    initTime();
                }
                break;
            case "5":
                if (getIntent().getStringExtra("recommendId") != null) {
                    mPresenter.getNextTest(getIntent().getStringExtra("recommendId"));
                } else {
                    // With no recommendId there is nothing to fetch, so the dialog only lets the
                    // user leave.
                    showEmptyDialog();
                }
                initTime();
                break;
            case "6":
            case "7":
                initTestList();
                initTime();
                break;
        }
    }

    /**
     * Builds a single-topic session from the WrongQuestionListBean in the "bean" extra, with no
     * section header page, so page index and question index match. Example: a choice question, a
     * cloze with 3 blanks and another question give qp {0:1, 1:4, 2:5}, five sectionList entries,
     * and the closing page at index 3.
     */
    private void initTestList() {
        bean.setType(getIntent().getStringExtra("type"));
        bean.setSubjectId(spUtils.getString("subjectId"));
        bean.setSubjectVersionId(spUtils.getString("subjectVersionId"));
        TestRequestBean.TopicListBean topicListBean = new TestRequestBean.TopicListBean();
        int count = 0;
        int pos = 0;
        WrongQuestionListBean wrongBean = (WrongQuestionListBean) getIntent().getSerializableExtra("bean");
        size.put(0, wrongBean.getQuestionList().size());
        questionNumber = wrongBean.getQuestionNum() + "";
        List<TestRequestBean.TopicListBean.QuestionListBean> questionListBeen = new ArrayList<>();
        for (int i = 0; i < wrongBean.getQuestionList().size(); i++) {
            totalList.add(ExerciseFragment.newInstance(wrongBean.getQuestionList().get(i).getType(), count, 0, i, "0"));
            // This local bean hides the field. The field is used again only after the loop, when
            // the topic list is attached.
            TestRequestBean.TopicListBean.QuestionListBean bean = new TestRequestBean.TopicListBean.QuestionListBean();
            bean.setId(wrongBean.getQuestionList().get(i).getId());
            bean.setType(wrongBean.getQuestionList().get(i).getType());
            bean.setDoStatus("0");
            if ("3".equals(wrongBean.getQuestionList().get(i).getType())) { //完形填空
                for (int j = 0; j < wrongBean.getQuestionList().get(i).getClozeList().size(); j++) {
                    QuestionSaveBean saveBean = new QuestionSaveBean();
                    saveBean.setDo(false);
                    saveBean.setQuestion(count);
                    saveBean.setId(wrongBean.getQuestionList().get(i).getClozeList().get(j).getId());
                    sectionList.add(saveBean);
                    pos++;
                }
            } else if ("4".equals(wrongBean.getQuestionList().get(i).getType())) {   //主观题
                QuestionSaveBean saveBean = new QuestionSaveBean();
                ZhuGuanBean zhuGuanBean = new ZhuGuanBean();
                bean.setSubjective(zhuGuanBean);
                saveBean.setDo(false);
                saveBean.setQuestion(count);
                saveBean.setId(wrongBean.getQuestionList().get(i).getId());
                sectionList.add(saveBean);
                pos++;
            } else {
                QuestionSaveBean saveBean = new QuestionSaveBean();
                saveBean.setQuestion(count);
                saveBean.setDo(false);
                saveBean.setId(wrongBean.getQuestionList().get(i).getId());
                sectionList.add(saveBean);
                pos++;
            }
            questionListBeen.add(bean);
            // pos counts answer slots up to and including this page, so a cloze raises it by its
            // number of blanks.
            qp.put(count, pos);
            count++;
            urls.add(wrongBean.getQuestionList().get(i).getId());
        }
        topicListBean.setQuestionList(questionListBeen);
        List<TestRequestBean.TopicListBean> topicListBeen = new ArrayList<>();
        topicListBean.setTitle("错题练习");
        topicListBeen.add(topicListBean);
        bean.setTopicList(topicListBeen);
        // The closing page gets no urls entry, so urls has one entry fewer than totalList.
        totalList.add(ExerciseFragment.newInstance("8", count, 0, 0, "0"));
        mCount = count;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String s) {
        ToastUtil.shortShow(s);
    }

    @OnClick({R.id.iv_doExercise_back, R.id.arl_doExercise_coll, R.id.arl_doExercise_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_doExercise_back:
                backSave();
                break;
            case R.id.arl_doExercise_coll: //添加收藏
                // The check keeps a page index beyond the list from reaching totalList.get.
                if (qusetionId < totalList.size()) {
                    Coll(totalList.get(qusetionId).getCollId());
                }
                break;
            case R.id.arl_doExercise_share:
                showShareDialog();
                break;
        }
    }

    public void showShareDialog() {
        if (qusetionId < totalList.size()) {
            Share(totalList.get(qusetionId).getCollId());
        }
    }

    public void showMyDialog(String title, final String msg) {
        // Cancelling this dialog also finishes the activity, so a user who is not logged in leaves
        // without any save request.
        final LoginDialog loginDialog = LoginDialog.instance(msg);
        loginDialog.setListener(new LoginDialog.LoginDialogListener() {
            @Override
            public void onCancel() {
                loginDialog.dismiss();
                finish();
            }
        });
        loginDialog.show(getSupportFragmentManager(), "unlogin");
    }

    public void hindMyDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog = null;
        }
    }

    @Override
    public void getTestPagerDetails(TestPaperDetailsBean data) {
        initSaveExercise(data);
    }

    /*
    * 保存答题信息
    * */
    private void initSaveExercise(TestPaperDetailsBean data) {
        questionNumber = data.getQuestionNum() + "";
        initMVPData(data.getTopicList(), getIntent().getStringExtra("type"));
        // Only a fresh session takes its subject, chapter, part and paper ids from the fetched
        // paper; a resumed session already has them in the restored bean.
        if (!isNext) {
            bean.setType(getIntent().getStringExtra("type"));
            bean.setSubjectId(data.getGradationInfo().getSubjectId());
            bean.setSubjectVersionId(data.getGradationInfo().getSubjectVersionId());
            bean.setChapterId(data.getGradationInfo().getChapterId());
            bean.setPartId(data.getGradationInfo().getPartId());
            bean.setPaperId(getIntent().getStringExtra("paperId"));
        }
    }

    /**
     * Lays out a fetched paper. For types 2, 3 and 4, each topic starts with a header page "9"
     * whose urls entry is the topic id and whose qp value repeats the slot count before it.
     * Example for type 2, with topic 0 holding two 5-point questions and topic 1 one 10-point
     * question: page 0 is a header, pages 1 and 2 are questions, page 3 is a header, page 4 is a
     * question and page 5 closes. This gives size {0:2, 1:1} and fen {0:10, 1:20}.
     */
    private void initMVPData(List<TopicListBean> topicList, String type) {
        List<TestRequestBean.TopicListBean> topicListBeen = new ArrayList<>();
        int count = 0;
        int fenShu = 0;
        int pos = 0;
        for (int i = 0; i < topicList.size(); i++) {
            TestRequestBean.TopicListBean topicBean = new TestRequestBean.TopicListBean();
            topicBean.setId(topicList.get(i).getId());
            topicBean.setTitle(topicList.get(i).getTitle());
            if ("2".equals(type) || "3".equals(type) || "4".equals(type)) {
                totalList.add(ExerciseFragment.newInstance("9", count, i, 0, "0"));
                urls.add(topicList.get(i).getId()); //小标题url
                qp.put(count, pos); //小标题页对应的前面小题数
                count++;
            }
            List<QuestionListBean> questionList = topicList.get(i).getQuestionList();
            size.put(i, questionList.size());
            List<TestRequestBean.TopicListBean.QuestionListBean> questionListBeen = new ArrayList<>();
            for (int j = 0; j < questionList.size(); j++) {
                QuestionListBean questionListBean = questionList.get(j);
                // A score that is not a whole number makes parseInt throw, which stops the build.
                fenShu += Integer.parseInt(questionListBean.getScore());
                totalList.add(ExerciseFragment.newInstance(questionListBean.getType(), count, i, j, questionListBean.getCollectionStatus()));
                // This local bean hides the field, which is why the position check below reads
                // this.bean.
                TestRequestBean.TopicListBean.QuestionListBean bean = new TestRequestBean.TopicListBean.QuestionListBean();
                bean.setDoStatus("0");
                bean.setId(questionListBean.getId());
                bean.setType(questionListBean.getType());
                // Only the page shown first sets the collect icon.
                if (count == this.bean.getPosition() && "0".equals(questionListBean.getCollectionStatus())) {
                    ivDoExerciseColl.setSelected(false);
                } else if (count == this.bean.getPosition()) {
                    ivDoExerciseColl.setSelected(true);
                }
                if ("3".equals(questionListBean.getType())) {
                    for (int k = 0; k < questionListBean.getClozeList().size(); k++) {
                        QuestionSaveBean saveBean = new QuestionSaveBean();
                        saveBean.setDo(false);
                        saveBean.setQuestion(count);
                        saveBean.setId(questionListBean.getClozeList().get(k).getId());
                        // When resuming, sectionList already holds the saved entries, but pos
                        // still advances so that qp matches the layout.
                        if (!isNext)
                            sectionList.add(saveBean);
                        pos++;
                    }
                } else if ("4".equals(questionListBean.getType())) {   //主观题
                    QuestionSaveBean saveBean = new QuestionSaveBean();
                    ZhuGuanBean zhuGuanBean = new ZhuGuanBean();
                    bean.setSubjective(zhuGuanBean);
                    saveBean.setDo(false);
                    saveBean.setQuestion(count);
                    saveBean.setId(questionListBean.getId());
                    if (!isNext) {
                        sectionList.add(saveBean);
                    }
                    pos++;
                } else {
                    QuestionSaveBean saveBean = new QuestionSaveBean();
                    saveBean.setDo(false);
                    saveBean.setQuestion(count);
                    saveBean.setId(questionListBean.getId());
                    if (!isNext) {
                        sectionList.add(saveBean);
                    }
                    pos++;
                }
                questionListBeen.add(bean);
                urls.add(questionListBean.getId());
                qp.put(count, pos);
                count++;
            }
            // fenShu is not reset between topics, so each value is the total of this topic and
            // every topic before it.
            fen.put(i, fenShu);
            topicBean.setQuestionList(questionListBeen);
            topicListBeen.add(topicBean);
        }
        if (!isNext) {
            bean.setTopicList(topicListBeen);
        }
        totalList.add(ExerciseFragment.newInstance("8", count, 0, 0, "0"));
        mCount = count;
        adapter.notifyDataSetChanged();
        // Opens the page at bean's position, which for a resumed session is the page that backSave
        // stored.
        mvpDoExerciseContainer.setCurrentItem(bean.getPosition());
    }

    @Override
    public void isCollection(boolean collStatus, boolean coll) {
        if (collStatus) {
            if (coll) {
                //收藏
                ToastUtilExercise.shortShow("收藏成功");
                ivDoExerciseColl.setSelected(true);
            } else {
                //取消
                ToastUtilExercise.shortShow("取消成功");
                ivDoExerciseColl.setSelected(false);
            }
        } else {
            if (TextUtils.isEmpty(spUtils.getString("id"))) {    //没有登录
                showLoginDialog("你目前尚未登录，不能进行收藏操作，是否前去登录？");
                ivDoExerciseColl.setSelected(false);
            } else {
                ToastUtil.shortShow("操作失败！");
                ivDoExerciseColl.setSelected(ivDoExerciseColl.isSelected()? false:true);
            }
            // The page's flag follows the icon back, so the next scroll does not restore the toggle.
            totalList.get(qusetionId).coll = ivDoExerciseColl.isSelected() ? "1" : "0";
        }
    }

    @Override
    public void nextTest(List<NextTestBean> data) {
        if (data.size() == 0) {
            showEmptyDialog();
        } else {
            int question = 0;
            bean.setType(getIntent().getStringExtra("type"));
            bean.setSubjectId(spUtils.getString("subjectId"));
            bean.setSubjectVersionId(spUtils.getString("subjectVersionId"));
            TestRequestBean.TopicListBean topicListBean = new TestRequestBean.TopicListBean();
            int count = 0;
            int pos = 0;
            size.put(0, data.size());
            List<TestRequestBean.TopicListBean.QuestionListBean> questionListBeen = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                totalList.add(ExerciseFragment.newInstance(data.get(i).getType(), count, 0, i, "0"));
                // This local bean hides the field, which receives the topic list after the loop.
                TestRequestBean.TopicListBean.QuestionListBean bean = new TestRequestBean.TopicListBean.QuestionListBean();
                bean.setId(data.get(i).getId());
                bean.setType(data.get(i).getType());
                bean.setDoStatus("0");
                if ("3".equals(data.get(i).getType())) { //完形填空
                    for (int j = 0; j < data.get(i).getClozeList().size(); j++) {
                        QuestionSaveBean saveBean = new QuestionSaveBean();
                        saveBean.setDo(false);
                        saveBean.setQuestion(count);
                        saveBean.setId(data.get(i).getClozeList().get(j).getId());
                        sectionList.add(saveBean);
                        question++;
                        pos++;
                    }
                } else if ("4".equals(data.get(i).getType())) {   //主观题
                    QuestionSaveBean saveBean = new QuestionSaveBean();
                    ZhuGuanBean zhuGuanBean = new ZhuGuanBean();
                    bean.setSubjective(zhuGuanBean);
                    saveBean.setDo(false);
                    saveBean.setQuestion(count);
                    saveBean.setId(data.get(i).getId());
                    sectionList.add(saveBean);
                    pos++;
                    question++;
                } else {
                    QuestionSaveBean saveBean = new QuestionSaveBean();
                    saveBean.setDo(false);
                    saveBean.setQuestion(count);
                    saveBean.setId(data.get(i).getId());
                    sectionList.add(saveBean);
                    question++;
                    pos++;
                }
                questionListBeen.add(bean);
                qp.put(count, pos);
                count++;
                urls.add(data.get(i).getId());
            }
            topicListBean.setQuestionList(questionListBeen);
            List<TestRequestBean.TopicListBean> topicListBeen = new ArrayList<>();
            topicListBean.setTitle("继续练习");
            topicListBeen.add(topicListBean);
            bean.setTopicList(topicListBeen);
            questionNumber = question + "";
            totalList.add(ExerciseFragment.newInstance("8", count, 0, 0, "0"));
            mCount = count;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void isBack() {
        ToastUtil.shortShow("保存成功");
        finish();
    }

    @Override
    public void backError(String data) {
        closeSelfDialog = new CloseSelfDialog(this);
        closeSelfDialog.setTitle("是否退出？");
        closeSelfDialog.setMessage("网络不佳，历史尚未保存成功！是否退出？");
        closeSelfDialog.setYesOnclickListener("确定", new CloseSelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                finish();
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

    /**
     * Turns the chronometer text into seconds. Example: "12:34" gives 12*60+34 = 754, and
     * "1:02:03" gives 3600+120+3 = 3723. Text that is not numbers separated by colons throws.
     */
    public long transform(String currentstopTime) {

        String[] temp = currentstopTime.split(":");
        // 超过一小时时计时器显示为 H:MM:SS
        if (temp.length == 3) {
            return Integer.valueOf(temp[0]) * 3600L + Long.valueOf(temp[1]) * 60 + Long.valueOf(temp[2]);
        }
        int minutes = Integer.valueOf(temp[0]);
        Long seconds = Long.valueOf(temp[1]);
        return minutes * 60 + seconds;
    }

    /**
     * Not being logged in is checked first and leads to the login dialog instead of saving. Only
     * paper sessions (types 1 to 4) are saved; every other type closes at once.
     */
    public void backSave() {
        if (TextUtils.isEmpty(spUtils.getString("id"))) {    //没有登录
            showMyDialog("退出", "你目前尚未登录，我们将不保存你的做题记录，是否登录？");
        } else {
            if ("1".equals(getIntent().getStringExtra("type")) || "2".equals(getIntent().getStringExtra("type")) ||
                    "3".equals(getIntent().getStringExtra("type")) || "4".equals(getIntent().getStringExtra("type"))) {
                closeSelfDialog = new CloseSelfDialog(this);
                closeSelfDialog.setTitle("是否退出？");
                closeSelfDialog.setMessage("未完成的练习会保存在练习历史中");
                closeSelfDialog.setYesOnclickListener("确定", new CloseSelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The chronometer is stopped first so that the text read next is the final
                        // time. The current page and the answer list go with it, so that a resume
                        // can restore both.
                        cmDoExerciseTime.stop();
                        long time = transform(cmDoExerciseTime.getText().toString());
                        bean.setUseTime(time + "");
                        bean.setPosition(qusetionId);
                        bean.setHis(sectionList);
                        closeSelfDialog.dismiss();
                        // The presenter's reply arrives in isBack or backError, and those decide
                        // whether the activity finishes.
                        mPresenter.midSave(paperId, gson.toJson(bean));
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
                finish();
            }
        }

    }

    /**
     * The id passed in only decides whether the current page can be collected; the request itself
     * sends the page's urls entry.
     */
    public void Coll(String id) {
        if ("".equals(id)) {
            ToastUtil.shortShow("该页面没有可收藏题目");
        } else {
            // The icon is toggled and coll is updated before the request returns. isCollection
            // undoes both if the request fails.
            if (ivDoExerciseColl.isSelected()) {
                ivDoExerciseColl.setSelected(false);
                mPresenter.collection(false, urls.get(qusetionId));
                totalList.get(qusetionId).coll = "0";
            } else {
                ivDoExerciseColl.setSelected(true);
                mPresenter.collection(true, urls.get(qusetionId));
                totalList.get(qusetionId).coll = "1";
            }
        }
    }

    /**
     * Shares a link built from the page's id through the ShareUtils dialog; an empty id only shows
     * a toast.
     */
    public void Share(String id) {
        if ("".equals(id)) {
            ToastUtil.shortShow("该页面暂时没有可以分享的题目！");
        } else {
            new ShareUtils(this,
                    R.layout.layout_dialog_share_noemail,
                    "在全易通发现一道值得收藏的题，分享给你~",
                    "http://share.example/v1/share/question_content/" + id).showShareDialog();
        }
    }

    /**
     * Both buttons finish the activity, since there is no recommended set to practise.
     */
    public void showEmptyDialog(){
        emptyDialog = StyledDialog.buildIosAlertVertical(mContext, "退出？", "暂无推荐练习题目！请退出", new MyDialogListener() {
            @Override
            public void onFirst() {
                finish();
            }

            @Override
            public void onSecond() {
                finish();
            }
        }).setBtnText("取消", "退出").show();
    }

    @Override
    public void onBackPressedSupport() {
        backSave();
    }

    /**
     * Unlike showMyDialog, cancelling here only closes the dialog, and the session carries on.
     */
    public void showLoginDialog(String msg){
        final LoginDialog loginDialog = LoginDialog.instance(msg);
        loginDialog.setListener(new LoginDialog.LoginDialogListener() {
            @Override
            public void onCancel() {
                loginDialog.dismiss();
            }
        });
        loginDialog.show(getSupportFragmentManager(), "unlogin");
    }
}
