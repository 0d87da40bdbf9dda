/*
 * Shows a ranking list with two tabs. button1 loads rank type "1" and button2 loads type "2"
 * through RankPresenter, which answers with ranksData or showError. onCreate sets up the toolbar,
 * checks the first tab and gives a RankingAdapter the totalList instance. ranksData therefore
 * refreshes the list by refilling that same list and notifying the adapter. It also writes the
 * user's own total and rank.
 */
package com.spark.qyt.spark_qyt.ui.rank;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.RankListBean;
import com.spark.qyt.spark_qyt.bean.RanksBean;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.rank.adapter.RankingAdapter;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<RankPresenter> implements RankContract.RankView {
    @BindView(R.id.iv_toolbar_left)
    ImageView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolBar_title)
    Toolbar toolBarTitle;
    @BindView(R.id.tv_rankActivity_title)
    TextView tvRankActivityTitle;
    @BindView(R.id.tv_rankActivity_number)
    TextView tvRankActivityNumber;
    @BindView(R.id.tv_rankActivity_rankNumber)
    TextView tvRankActivityRankNumber;
    @BindView(R.id.rv_rankActivity)
    RecyclerView rvRankActivity;
    @BindView(R.id.button1)
    RadioButton button1;
    @BindView(R.id.button2)
    RadioButton button2;
    @BindView(R.id.sg_toolBar)
    SegmentedGroup sgToolBar;
    @BindView(R.id.iv_rankActivity_rank)
    ImageView ivRankActivityRank;
    @BindView(R.id.tv_rankActivity_rank)
    TextView tvRankActivityRank;
    @BindView(R.id.rl_rankActivity)
    AutoRelativeLayout rlRankActivity;
    @BindView(R.id.activity_rank)
    AutoRelativeLayout activityRank;
    @BindView(R.id.iv_rankActivity_title)
    ImageView ivRankActivityTitle;
    @BindView(R.id.iv_rankActivity_title1)
    ImageView ivRankActivityTitle1;
    /**
     * Shared with the adapter, which was built with this instance; ranksData refills it in place
     * rather than replacing it.
     */
    private List<RankListBean> totalList = new ArrayList<>();
    private RankingAdapter adapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound views are used right after super.onCreate, so they must already be bound when it
        // returns.
        setToolBar(toolBarTitle);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarTitle.setVisibility(View.GONE);
        sgToolBar.setVisibility(View.VISIBLE);
        // Checking button1 matches the type "1" request made in initEventAndData and the
        // empty-list fallback in ranksData.
        button1.setChecked(true);
        rvRankActivity.setHasFixedSize(true);
        // Adds spacing of 10 between list items.
        rvRankActivity.addItemDecoration(new SpacesItemDecoration(10));
        rvRankActivity.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RankingAdapter(R.layout.item_ranking_rankactivity, totalList);
        rvRankActivity.setAdapter(adapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rank;
    }

    @Override
    protected void initEventAndData() {
        // The first load always requests type "1", the tab checked in onCreate.
        mPresenter.getRanksData("1");
    }

    @Override
    public void showError(String msg) {
        // Only a message containing "401" acts: it opens the login screen and shows a re-login
        // toast. Other messages have no visible effect.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.button1, R.id.button2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            case R.id.button1:
                mPresenter.getRanksData("1");
                ivRankActivityTitle.setVisibility(View.VISIBLE);
                // Switching tabs shows only that tab's title image and sets its heading. The
                // request is asynchronous, so the heading changes before the new data arrives.
                if (ivRankActivityTitle1.getVisibility() == View.VISIBLE) {
                    ivRankActivityTitle1.setVisibility(View.GONE);
                }
                tvRankActivityTitle.setText("做题总量");
                break;
            case R.id.button2:
                mPresenter.getRanksData("2");
                ivRankActivityTitle1.setVisibility(View.VISIBLE);
                if (ivRankActivityTitle.getVisibility() == View.VISIBLE) {
                    ivRankActivityTitle.setVisibility(View.GONE);
                }
                tvRankActivityTitle.setText("做题时长");
                break;
        }
    }

    @Override
    public void ranksData(RanksBean ranksBean) {
        // getRankList() must not return null; clear then addAll replaces the contents of the
        // shared list in place.
        totalList.clear();
        totalList.addAll(ranksBean.getRankList());
        adapter.notifyDataSetChanged();
        // The first entry's type picks the number format; with no entry, the checked tab does.
        if (ranksBean.getRankList().isEmpty() ? button1.isChecked() : "1".equals(ranksBean.getRankList().get(0).getType())) {
            tvRankActivityNumber.setText(ranksBean.getUserRanks().getTotal());
        } else {
            // Other types show the total divided by 60 with integer division. For example, "150"
            // gives 150/60 = 2, shown as "2"; "0" shows the no-questions label; "45" gives 0 but
            // is not "0", so it shows "1". A non-numeric total throws NumberFormatException.
            if (Integer.parseInt(ranksBean.getUserRanks().getTotal()) / 60 >= 1) {
                tvRankActivityNumber.setText("" + Integer.parseInt(ranksBean.getUserRanks().getTotal()) / 60);
            } else if ("0".equals(ranksBean.getUserRanks().getTotal())) {
                tvRankActivityNumber.setText("未做题");
            } else {
                tvRankActivityNumber.setText("1");
            }
        }
        // A rank of "0" shows the no-questions label; any other value is shown as it is.
        if ("0".equals(ranksBean.getUserRanks().getRank())) {
            tvRankActivityRankNumber.setText("未做题");
        } else {
            tvRankActivityRankNumber.setText(ranksBean.getUserRanks().getRank());
        }
    }
}
