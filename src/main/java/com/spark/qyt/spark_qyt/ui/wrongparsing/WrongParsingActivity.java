/*
 * Shows a list of questions with their answer analyses, one ViewPager page per question, with a
 * counter, share and collection actions and an optional slide menu. initEventAndData reads its
 * options from the launching Intent. It then fills questionList from the first source that exists:
 * a wrong-book bean converted entry by entry, a QuestionWraaper taken whole, or a presenter
 * request whose reply arrives in succ. initData then refreshes the adapter, jumps to the starting
 * page and sets the counter. The page listener, the collection callbacks and the toolbar clicks
 * all act on the question at the current page of that one shared list.
 */
package com.spark.qyt.spark_qyt.ui.wrongparsing;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.AnalysisBean;
import com.spark.qyt.spark_qyt.bean.QuestionWraaper;
import com.spark.qyt.spark_qyt.bean.ReportBean;
import com.spark.qyt.spark_qyt.bean.WrongBookQusetionClozeListBean;
import com.spark.qyt.spark_qyt.bean.WrongQuestionListBean;
import com.spark.qyt.spark_qyt.bean.WrongQusetionListDetailBean;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.ShareUtils;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.widget.MyPopupWindow;
import com.spark.qyt.spark_qyt.widget.MySlideMenu;
import com.spark.qyt.spark_qyt.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class WrongParsingActivity extends BaseActivity<WrongParsingPresenter> implements WrongPrasingContract.WrongPrasingView, ParsingFragment.OnFragmentInteractionListener {

    @BindView(R.id.slidmenu)
    public MySlideMenu slideMenu;
    /**
     * Tracks whether showMenu has opened the slide menu, so that showMenu and hindMenu each act
     * only on a real change of state; both do nothing unless fromReport is set.
     */
    public boolean isSlideMenuOpen = false;
    @BindView(R.id.toolBar_title)
    Toolbar toolBarTitle;
    @BindView(R.id.vp_wrongparsing)
    public MyViewPager vp_wrongparsing;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolBar_right)
    ImageView ivToolBarRight;//分享
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_toolBar_right_collection)
    ImageView collection;
    /**
     * Defaults to "1"; the value "3" gives the collection screen (its own title, a visible
     * collection icon that follows each page's status), and the value is passed to every
     * ParsingFragment.
     */
    String type = "1";
    /**
     * "1" selects one toolbar title and any other value the other; it is also sent with reportId
     * when the analysis is requested from the presenter.
     */
    String analysis = "1";
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.continue_training)
    TextView continue_training;
    @BindView(R.id.back_home)
    TextView back_home;
    private QuestionWraaper questionWraaper;
    /**
     * Starting page from the Intent (default 0); initData selects it and builds the counter from
     * it, and paging does not change it.
     */
    private int position;
    private int index = 0;
    private String json;
    private String reportId = "";
    private WrongQuestionListBean wrongQuestionListBean;

    private MyFragmentPagerAdapter pageAdapter;
    /**
     * The one list behind the adapter, the counter, collection and sharing; it is only ever
     * appended to, once, from whichever source initEventAndData picks.
     */
    public List<ReportBean.Question> questionList = new ArrayList<>();
    private List<ReportBean.Topic> topicList;
    /**
     * True means the next click on the collection icon cancels the collection; the success
     * callbacks and collectionStatus keep it in step with the page shown.
     */
    private boolean isCollection;
    public static final String QUESTIONTITLE = "在全易通发现一道值得收藏的题，分享给你~";
    public String targetUrl = "http://qyt.example/v1/";
    /**
     * Read from the Intent; showMenu and hindMenu only act when it is true.
     */
    private boolean fromReport;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wrongprasing;
    }

    @Override
    protected void initEventAndData() {
        // Starts true to match the collected icon set below for type "3", until a page's own
        // status is applied on selection.
        isCollection = true;
        slideMenu.setFocusableInTouchMode(false);

        // Each string extra replaces its default only when present and non-empty, so a missing or
        // empty extra keeps "1", "1" or "".
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("analysis"))) {
            analysis = this.getIntent().getStringExtra("analysis");
        }
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("type"))) {
            type = this.getIntent().getStringExtra("type");
        }
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("reportId"))) {
            reportId = this.getIntent().getStringExtra("reportId");
        }
        position = this.getIntent().getIntExtra("position", 0);
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("from"))) {
            String from = this.getIntent().getStringExtra("from");
            // The isEmpty check above rules out null, so equals cannot be called on a null string
            // here.
            if (from.equals("wrongBook")) {
                wrongQuestionListBean = (WrongQuestionListBean) this.getIntent().getExtras().getSerializable("bean");
            }
        }
        if (this.getIntent().getSerializableExtra("questionWraaper") != null) {
            questionWraaper = (QuestionWraaper) this.getIntent().getSerializableExtra("questionWraaper");

        }
        if (!TextUtils.isEmpty(this.getIntent().getStringExtra("title"))) {
            title.setText(this.getIntent().getStringExtra("title"));
        }
        fromReport = this.getIntent().getBooleanExtra("fromReport", false);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        ivToolBarRight.setVisibility(View.VISIBLE);
        if (analysis.equals("1")) {
            tvToolbarTitle.setText("错题解析");
        } else {
            tvToolbarTitle.setText("全部解析");
        }
        // Checked after analysis, so for type "3" this title replaces the one set just above.
        if (type.equals("3")) {
            tvToolbarTitle.setText("试题收藏");
            collection.setVisibility(View.VISIBLE);
            collection.setImageResource(R.mipmap.icon_collected);
        }
        ivToolBarRight.setBackgroundResource(R.drawable.icon_share);
        setToolBar(toolBarTitle);
        // The adapter is attached before any question exists; getCount stays 0 until initData
        // notifies it of the filled list.
        pageAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        pageAdapter.notifyDataSetChanged();
        vp_wrongparsing.setAdapter(pageAdapter);
        vp_wrongparsing.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                // Pages count from 0 and the counter from 1: page 0 shows "1".
                current.setText(position + 1 + "");

                setCountVisible(position);
                if (type.equals("3")) {
                    collectionStatus(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only one source is used; a wrong-book bean wins over a QuestionWraaper, and the
        // presenter is asked only when neither was passed.
        if (wrongQuestionListBean != null) {
            List<WrongQusetionListDetailBean> detailList = wrongQuestionListBean.getQuestionList();
            if (detailList != null) {
                for (int i = 0; i < detailList.size(); i++) {
                    // Each entry becomes a Question carrying just id, type and the cloze ids; a
                    // null entry still adds an empty Question, so three entries with the second
                    // null give three pages.
                    ReportBean.Question question = new ReportBean.Question();
                    WrongQusetionListDetailBean detail = detailList.get(i);
                    if (detail != null) {
                        question.id = detail.getId();
                        question.type = detail.getType();
                        List<ReportBean.Cloze> clozes = new ArrayList<>();
                        List<WrongBookQusetionClozeListBean> clozeBeans = detail.getClozeList();
                        if (clozeBeans != null) {
                            for (int j = 0; j < clozeBeans.size(); j++) {
                                WrongBookQusetionClozeListBean clozeBean = clozeBeans.get(j);
                                if (clozeBean != null) {
                                    // Cloze is an inner class of ReportBean, so a ReportBean
                                    // instance is needed to create it.
                                    ReportBean.Cloze cloze = new ReportBean().new Cloze();
                                    cloze.id = clozeBean.getId();
                                    clozes.add(cloze);
                                }

                            }
                        }
                        question.clozeList = clozes;

                    }
                    questionList.add(question);
                }

            }
            initData();
        } else if (questionWraaper != null) {
            questionList.addAll(questionWraaper.questionList);
            initData();
        } else {
            // The answer comes back through succ, or through showError if the request fails.
            getAnalysis();

        }


    }

    /**
     * Questions of type "3" hide the counter; one without a type (a null wrong-book entry) shows it.
     */
    private void setCountVisible(int position) {
        // Callers only reach this with pages present, so position is within questionList.
        ReportBean.Question question = questionList.get(position);
        if ("3".equals(question.type)) {
            count.setVisibility(View.GONE);
            current.setVisibility(View.GONE);
        } else {
            count.setVisibility(View.VISIBLE);
            current.setVisibility(View.VISIBLE);
        }
    }

    private void collectionStatus(int position) {
        ReportBean.Question question = questionList.get(position);
        // A null status leaves the icon and the flag unchanged.
        if (question.collectionStatus != null) {
            if (question.collectionStatus.equals("0")) {
                collection.setImageResource(R.mipmap.icon_collection);
                isCollection = false;
            } else {
                collection.setImageResource(R.mipmap.icon_collected);
                isCollection = true;
            }
        }
    }

    private void getAnalysis() {
        mPresenter.getAnalysis(reportId, analysis);
    }

    /**
     * back_home returns RESULT_OK with the launching Intent to the caller; continue_training sets
     * no result; both then close the screen.
     */
    @OnClick({R.id.back_home, R.id.continue_training})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_home:
                this.setResult(RESULT_OK, getIntent());
                break;
            default:
                break;
        }
        finish();
    }


    @Override
    public void showError(String msg) {
        // A message containing "401" opens the login screen and shows a notice; every message is
        // logged, and this screen stays open.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
        Log.e(getClass().getSimpleName(), msg);
    }

    public void showMenu() {
        if (fromReport && !isSlideMenuOpen) {
            slideMenu.openMenu();
            isSlideMenuOpen = true;
        }

    }

    public void hindMenu() {
        if (fromReport && isSlideMenuOpen) {
            slideMenu.closeMenu();
            isSlideMenuOpen = false;
        }

    }

    @Override
    public void succ(AnalysisBean bean) {
        // Flattens the topics' questions in topic order into one list: topics of 2 and 3 questions
        // give 5 pages. With none, initData is skipped and the pager stays empty.
        if (bean.topicList != null && bean.topicList.size() > 0) {
            topicList = bean.topicList;
            for (int i = 0; i < topicList.size(); i++) {
                ReportBean.Topic topic = topicList.get(i);
                questionList.addAll(topic.questionList);
            }
        }
        if (questionList.size() > 0) {
            initData();
        }


    }

    @Override
    public void unCollectionSucc() {
        MyPopupWindow.instance("收藏已取消").show(getSupportFragmentManager(), "collectionCancel");
        isCollection = false;
        // Stores the new status on the question so that collectionStatus shows it again when the
        // user returns to this page.
        questionList.get(vp_wrongparsing.getCurrentItem()).collectionStatus = "0";
        this.collection.setImageResource(R.mipmap.icon_collection);
    }

    @Override
    public void collectionSucc() {
        MyPopupWindow.instance("已收藏").show(getSupportFragmentManager(), "collected");
        isCollection = true;
        questionList.get(vp_wrongparsing.getCurrentItem()).collectionStatus = "1";
        this.collection.setImageResource(R.mipmap.icon_collected);

    }

    /**
     * 重新加载viewpager里面的数据
     */
    void initData() {
        pageAdapter.notifyDataSetChanged();
        vp_wrongparsing.setCurrentItem(position);
        count.setText("/" + questionList.size());
        current.setText((position + 1) + "");
        // With no questions the counter shows "0" instead of position + 1.
        if (questionList.size() == 0) {
            current.setText("0");
        }
        // setCountVisible reads questionList.get(position), so it only runs when the list has
        // entries.
        if (questionList.size() > 0) {
            setCountVisible(position);
        }

    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }


    /**
     * 收藏
     */
    @OnClick(R.id.iv_toolBar_right_collection)
    public void collection() {
        // The request depends on isCollection. The flag follows the page shown and changes in the
        // success callbacks, so a failed request repeats the same action on the next click. With no
        // question yet there is nothing to collect.
        if (questionList.size() == 0) {
            return;
        }
        if (isCollection) {
            mPresenter.cancelCollect(questionList.get(vp_wrongparsing.getCurrentItem()).id);
        } else {
            mPresenter.collection(questionList.get(vp_wrongparsing.getCurrentItem()).id);

        }
    }

    /**
     * 分享
     */
    @OnClick(R.id.iv_toolBar_right)
    public void share() {
        // The link ends with the current page's question id; with no question yet there is nothing to share.
        if (questionList.size() == 0) {
            return;
        }
        String shareUrl = "http://qyt.example/v1/share/question_content/" + questionList.get(vp_wrongparsing.getCurrentItem()).id;
        new ShareUtils(this, R.layout.layout_dialog_share_noemail, QUESTIONTITLE, shareUrl).showShareDialog();
    }


    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    /**
     * FragmentPagerAdapter builds a ParsingFragment for a page through getItem, giving it the
     * question, type, reportId and the page index.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null only if the pager asks for a page while the list is empty.
            ReportBean.Question question = null;
            if (questionList.size() > 0) {
                question = questionList.get(position);
            }
            return ParsingFragment.newInstance(question, type, reportId, position);
        }

        @Override
        public int getCount() {

            return questionList.size() > 0 ? questionList.size() : 0;
        }
    }


}
