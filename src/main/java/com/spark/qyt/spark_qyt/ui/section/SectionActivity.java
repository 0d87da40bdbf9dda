/*
 * Shows a chapter's papers in a list, with a footer that holds a chapter-test row and a
 * knowledge-map row. Each initEventAndData call asks the presenter for two lists for the intent's
 * chapterId. showSectionList refills the adapter's list, and showPaperData fills the footer from
 * the test paper or hides the test row. Tapping a list row or an unfinished test opens
 * DoExercisesActivity, while a finished test opens a dialog that offers the report or a retake.
 * The footer views and paperBean are shared fields, so getFootView must run before showPaperData,
 * and showDialog reads the paperBean stored there.
 */
package com.spark.qyt.spark_qyt.ui.section;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.PaperBean;
import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesActivity;
import com.spark.qyt.spark_qyt.ui.knowledgemap.KnowledgeMapActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.reportz.ReportZActivity;
import com.spark.qyt.spark_qyt.ui.section.adapter.SectionListAdapter;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.widget.RatingBar;
import com.spark.qyt.spark_qyt.widget.TestDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：<b/>章节下的试卷列表及章节测试
 */

public class SectionActivity extends BaseActivity<SectionPresenter> implements SectionContract.SectionView {
    @BindView(R.id.rv_sectionActivity)
    RecyclerView rvSectionActivity;
    @BindView(R.id.iv_toolbar_left)
    ImageView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.toolBar_title)
    Toolbar toolBarTitle;
    private SectionListAdapter adapter;
    /**
     * Backing list for the adapter; showSectionList clears and refills this same list before
     * notifying the adapter built on it.
     */
    private List<PaperBean> totalList = new ArrayList<>();
    /**
     * Footer views are assigned in getFootView and used by showPaperData; they stay null until
     * onCreate builds the footer.
     */
    private RelativeLayout rl_test;
    private RatingBar rb;
    private RelativeLayout rl_atlas;
    /**
     * Latest chapter-test paper from showPaperData, read by showDialog; it is null when the test
     * list came back empty.
     */
    private PaperBean paperBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(getIntent().getStringExtra("title"));
        setToolBar(toolBarTitle);
        rvSectionActivity.setLayoutManager(new LinearLayoutManager(mContext));
        rvSectionActivity.setHasFixedSize(true);
        rvSectionActivity.addItemDecoration(new SpacesItemDecoration(10));
        adapter = new SectionListAdapter(R.layout.item_list_sectionactivity, totalList);
        // The footer must be added here, before any showPaperData call, because getFootView is
        // what assigns rl_test, rl_atlas and rb.
        adapter.addFooterView(getFootView());
        rvSectionActivity.setAdapter(adapter);
        // Each row tap passes the adapter position to startToDoProblem(int), which indexes
        // totalList with it.
        rvSectionActivity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                startToDoProblem(position);
            }
        });

    }


    public View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty, null, false);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_section;
    }

    /**
     * Both requests use the same chapterId, and their responses arrive independently, so either
     * show method may run first.
     */
    @Override
    protected void initEventAndData() {
        mPresenter.loadSectionList(getIntent().getStringExtra("chapterId"));
        mPresenter.loadPaperData(getIntent().getStringExtra("chapterId"));

    }

    @Override
    public void showError(String msg) {
        // Only messages containing "401" are handled, by opening LoginActivity with an
        // expired-session toast; any other error text is ignored here.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both lists on every resume, so statuses and stars come from a fresh request
        // after returning from another screen.
        initEventAndData();
    }

    /**
     * Inflates the footer with no parent and keeps references to the test row, the knowledge-map
     * row and the rating bar inside it.
     */
    public View getFootView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View footView = inflater.inflate(R.layout.layout_sectionlist_foot, null, false);
        rl_test = (RelativeLayout) footView.findViewById(R.id.rl_sectionActivity_test);
        rl_atlas = (RelativeLayout) footView.findViewById(R.id.rl_SectionActivity_atlas);
        rb = (RatingBar) footView.findViewById(R.id.rb_sectionActivity_test);
        return footView;
    }


    /**
     * 已完成的章节测试：查看解析或再做一遍
     */
    public void showDialog() {

        // The left button opens ReportZActivity with the test paper's id and name. The right
        // button retakes the test through startToDoProblem(PaperBean) in mode "2". Either button
        // closes the dialog.
        final TestDialog dialog = new TestDialog(mContext, R.style.testDialog, R.layout.layout_dialog_test);

        dialog.setLeftClickListener(new TestDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick(View view) {

                //                点击查看解析要做的事，跳到解析界面
                Intent intent = new Intent(SectionActivity.this, ReportZActivity.class);
                intent.putExtra("paperId", paperBean.getId());
                intent.putExtra("title", paperBean.getName());
                startActivity(intent);
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                //            点击再来一遍要做的事
                startToDoProblem(paperBean);
                dialog.dismiss();
            }
        });
        dialog.show();
        // The star count is halved for display, so a star string of "3" becomes 1.5f; getRank and
        // getName fill the dialog's other fields.
        dialog.setData(paperBean.getRank(), paperBean.getName(), Integer.parseInt(paperBean.getStar()) * 0.5f);

    }


    @OnClick({R.id.iv_toolbar_left})
    public void onClick() {
        finish();
    }

    @Override
    public void showSectionList(List<PaperBean> paperBeen) {
        totalList.clear();
        totalList.addAll(paperBeen);
        adapter.notifyDataSetChanged();
    }

    /**
     * paperBeen是section的paperData
     *
     * @param paperBeen
     */
    @Override
    public void showPaperData(final PaperBean paperBeen) {

        // This is stored even when null; the test row is then hidden, so no dialog opens on it.
        paperBean = paperBeen;

        if (paperBeen != null) {
            rl_test.setVisibility(View.VISIBLE);
            rb.setClickable(false);
            // A history status of "0" shows zero stars, and a tap starts the test directly. Any
            // other status shows the halved star value, and a tap opens the report-or-retake
            // dialog.
            if ("0".equals(paperBean.getHistoryFinishStatus())) {
                rb.setStar(0.0f);
                rl_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startToDoProblem(paperBeen);
                    }
                });
            } else {
                rb.setStar(Integer.parseInt(paperBean.getStar()) * 0.5f);
                rl_test.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog();
                    }
                });
            }
        } else {
            rl_test.setVisibility(View.GONE);
        }


        // This listener is set on every call, whether or not a test paper exists. It forwards
        // chapterId under the key "id", together with subjectId and title from this activity's
        // intent.
        rl_atlas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, KnowledgeMapActivity.class);
                intent.putExtra("id", getIntent().getStringExtra("chapterId"));
                intent.putExtra("subjectId", getIntent().getStringExtra("subjectId"));
                intent.putExtra("title", getIntent().getStringExtra("title"));
                startActivity(intent);
            }
        });

    }

    /**
     * Opens a list paper in mode "1". Its saved answers from getDataJson go in as "history" only
     * when getLastFinishStatus is "1"; otherwise the exercise screen gets no history extra.
     */
    public void startToDoProblem(int position) {
        Intent intent = new Intent(mContext, DoExercisesActivity.class);
        if ("1".equals(totalList.get(position).getLastFinishStatus())) {
            intent.putExtra("history", totalList.get(position).getDataJson());
        }
        intent.putExtra("type", "1");
        intent.putExtra("paperId", totalList.get(position).getId());
        intent.putExtra("title", totalList.get(position).getName());
        startActivity(intent);
    }

    /**
     * Works like the position version but for the chapter test, in mode "2"; it serves both a
     * first attempt from the footer and a retake from the dialog.
     */
    public void startToDoProblem(PaperBean bean) {
        Intent intent = new Intent(mContext, DoExercisesActivity.class);
        if ("1".equals(bean.getLastFinishStatus())) {
            intent.putExtra("history", bean.getDataJson());
        }
        intent.putExtra("type", "2");
        intent.putExtra("paperId", bean.getId());
        intent.putExtra("title", bean.getName());
        startActivity(intent);
    }

}
