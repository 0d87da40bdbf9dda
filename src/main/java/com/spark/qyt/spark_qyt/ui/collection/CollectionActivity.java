/*
 * Shows the user's collected subjects in a two-column grid and opens the collected questions of a
 * tapped subject. initEventAndData sets up the grid, wires a tap to the presenter's getQuestions
 * with that subject's id, and requests the collection list. The presenter answers through succ,
 * getQuestionSucc or showError. succ switches between the grid and the ll_container view, and
 * getQuestionSucc starts WrongParsingActivity with the question wrapper.
 */
package com.spark.qyt.spark_qyt.ui.collection;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.QuestionWraaper;
import com.spark.qyt.spark_qyt.bean.SubjectBean;
import com.spark.qyt.spark_qyt.ui.collection.adapter.CollectionAdapter;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingActivity;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.rv_collection)
    RecyclerView recyclerView;
    @BindView(R.id.ll_container)
    LinearLayout container;
    /**
     * This is the adapter's backing list; positions from the grid's click listener index into it.
     */
    public List<SubjectBean> list = new ArrayList<>();
    CollectionAdapter adapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("我的收藏");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CollectionAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new CollectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getQuestions(list.get(position).id);
            }
        });
        loadData();//加载数据
    }

    private void getQuestions(String subjectId) {
        mPresenter.getQuestions(subjectId);
    }

    private void loadData() {
        mPresenter.getCollections();
    }

    @Override
    public void showError(String msg) {
        // Only a message containing "401" triggers the login screen and toast; other errors leave
        // the screen unchanged.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    @Override
    public void succ(List<SubjectBean> subjects) {
        if (subjects != null && subjects.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
            // Appends rather than replacing, so a second successful call would add its subjects
            // after the first batch.
            list.addAll(subjects);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These progress hooks are required by the contract but draw nothing here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getQuestionSucc(QuestionWraaper questionWraaper) {
        // A null wrapper, or one without a questionList, opens nothing, so the tap has no visible
        // effect.
        if (questionWraaper != null && questionWraaper.questionList != null) {
            Intent intent = new Intent(this, WrongParsingActivity.class);
            intent.putExtra("type", "3");//3代表收藏
            // The whole wrapper is sent as an extra, so QuestionWraaper must be storable in an
            // Intent.
            intent.putExtra("questionWraaper", questionWraaper);
            startActivity(intent);
        }
    }
}
