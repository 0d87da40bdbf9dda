/*
 * Shows the list of common questions. Each time the screen resumes it empties the list and asks
 * the presenter for problems starting at `start`. The presenter answers through succ, which
 * appends the rows. The activity and ProblemAdapter share one List instance, so the adapter shows
 * every change once it is notified. Tapping a row opens ProblemDescActivity for that question, a
 * 401 error sends the user to login, and the phone text opens the dialer.
 */
package com.spark.qyt.spark_qyt.ui.problem;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.ProblemBean;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.problem.adapter.ProblemAdapter;
import com.spark.qyt.spark_qyt.ui.problemdesc.ProblemDescActivity;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:常见问题
 */
public class ProblemActivity extends BaseActivity<ProblemPresenter> implements ProblemContract.View {
    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.rv_problem)
    RecyclerView recyclerView;
    /**
     * This same instance is handed to ProblemAdapter, so clear and addAll here change what the
     * adapter shows after notifyDataSetChanged.
     */
    public List<ProblemBean.Problem> list = new ArrayList<>();
    ProblemAdapter adapter;
    /**
     * Passed as the start argument of every getProblems request; the shown code leaves it at 0.
     */
    public int start = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("常见问题");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter keeps this list reference rather than a copy, so the list must be changed in
        // place, never reassigned.
        adapter = new ProblemAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ProblemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ProblemActivity.this, ProblemDescActivity.class);
                // position comes from the adapter and indexes the same list, so it points at the
                // tapped row.
                String id = list.get(position).id;
                String title = list.get(position).title;
                // These keys must match the ones ProblemDescActivity.initEventAndData reads back
                // with getString.
                intent.putExtra("id", id);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        });

    }

    private void loadData() {
        // Cleared before the request so the response replaces the rows instead of adding to them;
        // the adapter is told, so no row of the old list stays to be tapped meanwhile.
        list.clear();
        adapter.notifyDataSetChanged();
        mPresenter.getProblems(start);
    }

    @Override
    public void showError(String msg) {
        // Only an error message containing "401" is acted on; any other message shows nothing on
        // this screen.
        if (msg.contains("401")) {
            //跳转到登录
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
    }

    @OnClick(R.id.tv_phone)
    public void tel(View view) {
        TextView textView = (TextView) view;
        Intent telIntent = new Intent(Intent.ACTION_DIAL);
        // The number comes from the tapped text itself. ACTION_DIAL only opens the dialer with it
        // filled in and does not place the call.
        Uri data = Uri.parse("tel:" + textView.getText().toString());
        telIntent.setData(data);
        startActivity(telIntent);
    }

    @OnClick(R.id.iv_toolbar_left)
    public void back() {
        finish();
    }

    @Override
    public void succ(ProblemBean body) {
        // loadData has already cleared the list, so after this call it holds only this response's
        // rows.
        list.addAll(body.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including coming back from
        // ProblemDescActivity, so the list is fetched again each time.
        loadData();
    }
}
