/*
 * Shows the knowledge-graph list for one subject and opens a chosen entry. The subjectId and title
 * arrive as intent extras, and initEventAndData asks the presenter to load the list for that
 * subjectId. The presenter then calls back showAtlasList or showError, and showAtlasList refills
 * totalList, the list the adapter was built over. A tap reads the entry's id from totalList at the
 * tapped position and starts KnowledgeMapActivity with that id plus the same subjectId and title.
 */
package com.spark.qyt.spark_qyt.ui.atlas;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.AtlasBean;
import com.spark.qyt.spark_qyt.ui.atlas.adapter.AtlasAdapter;
import com.spark.qyt.spark_qyt.ui.knowledgemap.KnowledgeMapActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;
import com.spark.qyt.spark_qyt.widget.AutoToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识图谱列表的activity
 */


public class AtlasActivity extends BaseActivity<AtlasPresenter> implements AtlasContract.AtlasView {


    @BindView(R.id.toolBar_title)
    AutoToolbar toolBarTitle;
    @BindView(R.id.rv_AtlasActivity)
    RecyclerView rvAtlasActivity;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    private AtlasAdapter adapter;
    /**
     * Handed to the adapter in onCreate and only ever refilled in place, so the rows and the click
     * handler read from one list instance.
     */
    private List<AtlasBean> totalList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(getIntent().getStringExtra("title"));
        setToolBar(toolBarTitle);

        rvAtlasActivity.setHasFixedSize(true);
        rvAtlasActivity.setLayoutManager(new LinearLayoutManager(mContext));
        rvAtlasActivity.addItemDecoration(new SpacesItemDecoration(10));
        adapter = new AtlasAdapter(R.layout.item_sourcelist_sourcetestactivity, totalList);
        // The empty view is registered once here; showAtlasList only switches whether it is used.
        adapter.setEmptyView(getEmptyView());
        rvAtlasActivity.setAdapter(adapter);

        rvAtlasActivity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent it = new Intent(mContext, KnowledgeMapActivity.class);
                // The position indexes totalList, which matches the rows because showAtlasList
                // fills totalList before notifying the adapter.
                it.putExtra("id", totalList.get(position).getId());
                //取得intent带过来的subjectId
                it.putExtra("subjectId", getIntent().getStringExtra("subjectId"));
                it.putExtra("title", getIntent().getStringExtra("title"));
                startActivity(it);
            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_atlas;
    }

    @Override
    protected void initEventAndData() {
        //将输入的subjectId传入
        mPresenter.loadAtlasList(getIntent().getStringExtra("subjectId"));
    }

    @Override
    public void showError(String msg) {
        // Only messages containing "401" act here, opening LoginActivity with a toast. Any other
        // message is dropped without feedback.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onClick() {
        finish();
    }

    @Override
    public void showAtlasList(List<AtlasBean> atlasBeen) {
        // Clear then addAll keeps the same list object. A result of size 0 turns the empty view
        // on, any other size turns it off, and notifyDataSetChanged redraws every row.
        totalList.clear();
        totalList.addAll(atlasBeen);
        if (atlasBeen.size() != 0) {
            adapter.isUseEmpty(false);
        } else {
            adapter.isUseEmpty(true);
        }
        adapter.notifyDataSetChanged();
    }

    public View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty, null, false);
    }
}
