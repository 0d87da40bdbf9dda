/*
 * Shows two lists of Knowledge items, weak points and difficulties, for the id passed in the
 * launching Intent. initEventAndData sets up the toolbar and both RecyclerViews, each with an
 * adapter over one of the activity's own lists, then asks the presenter for suggestions. The
 * presenter answers through succ, which appends the results into those same lists and refreshes
 * the adapters, or through showError, which opens the login screen when the message mentions 401.
 */
package com.spark.qyt.spark_qyt.ui.selfstudy;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.Knowledge;
import com.spark.qyt.spark_qyt.bean.SelfStudyBean;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.selfstudy.adapter.SelfStudyAdapter;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class   SelfStudyActivity extends BaseActivity<SelfStudyPresenter> implements SelfStudyContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    SelfStudyAdapter boruoDianAdapter;
    @BindView(R.id.rv_boruodian)
    RecyclerView boruodian;
    /**
     * Stays null when the Intent has no "id" extra or an empty one, and loadData then passes null
     * to the presenter.
     */
    public String id;
    /**
     * Each adapter is built over one of these list objects, so succ must fill them in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    public List<Knowledge> weakPointList = new ArrayList<>();
    public List<Knowledge> difficultyList = new ArrayList<>();
    @BindView(R.id.rv_zhongnandian)
    RecyclerView zhongnandian;
    SelfStudyAdapter zhongnanDianAdapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_self_study;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("章节自学");
        boruodian.setLayoutManager(new LinearLayoutManager(this));
        // Only the boruodian list gets the spacing decoration; zhongnandian is set up without it.
        boruodian.addItemDecoration(new SpacesItemDecoration(2));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            id=getIntent().getStringExtra("id");
        }
        boruoDianAdapter = new SelfStudyAdapter(R.layout.item_self_study, weakPointList);
        boruodian.setAdapter(boruoDianAdapter);
        zhongnandian.setLayoutManager(new LinearLayoutManager(this));
        zhongnanDianAdapter=new SelfStudyAdapter(R.layout.item_self_study, difficultyList);
        zhongnandian.setAdapter(zhongnanDianAdapter);

        loadData();
    }

    private void loadData() {
        // The reply arrives later, through succ or showError, not as a return value.
        mPresenter.suggest(id);

    }

    @Override
    public void showError(String msg) {
        // Any message containing "401" anywhere opens the login screen; this activity stays open,
        // and every message is logged.
        if(msg.contains("401")){
            startActivity(new Intent(this,LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
        Log.e(getClass().getSimpleName(), msg);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    @Override
    public void succ(SelfStudyBean body) {
        // Lists are appended to, so each reply adds to what is shown; a null list in the body
        // leaves its section unchanged.
        if(body!=null){
            if(body.weakPointList!=null){
                weakPointList.addAll(body.weakPointList);
                boruoDianAdapter.notifyDataSetChanged();
            }
            if(body.difficultyList!=null){
                difficultyList.addAll(body.difficultyList);
                zhongnanDianAdapter.notifyDataSetChanged();
            }

        }
    }
}
