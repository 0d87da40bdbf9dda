/*
 * Shows the ability-profile subjects in a two-column grid and opens a detail screen for the
 * subject the user taps. initEventAndData sets up the toolbar, the grid and its adapter around the
 * shared list field, then asks the presenter for data. The presenter answers through succ, which
 * appends to that same list and refreshes the adapter, or through showError. The adapter stores
 * the list instance it is given, so the grid only sees entries added to this exact list.
 */
package com.spark.qyt.spark_qyt.ui.ability;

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
import com.spark.qyt.spark_qyt.bean.SubjectBean;
import com.spark.qyt.spark_qyt.ui.ability.adapter.AbilityAdapter;
import com.spark.qyt.spark_qyt.ui.abilityitem.AbilityItemActivity;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AbilityActivity extends BaseActivity<AbilityPresenter> implements AbilityContract.View {

    @BindView(R.id.ll_container)
    LinearLayout container;
    @BindView(R.id.iv_toolbar_left)
    ImageView barLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView barTitle;
    @BindView(R.id.rv_ability)
    RecyclerView recyclerView;
    /**
     * Passed by reference to AbilityAdapter, whose getItemCount reads its size, so anything succ
     * adds here becomes a grid row after notifyDataSetChanged.
     */
    public List<SubjectBean> list = new ArrayList<>();
    AbilityAdapter adapter;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ability;
    }

    @Override
    protected void initEventAndData() {
        barLeft.setVisibility(View.VISIBLE);
        barTitle.setText("能力画像");
        // Span count 2 lays subjects out two per row; SpacesItemDecoration(30) adds the gaps
        // between cells.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new AbilityAdapter(this, list);
        recyclerView.addItemDecoration(new SpacesItemDecoration(30));
        recyclerView.setAdapter(adapter);
        // Set before any rows are bound, because the adapter attaches a click handler only when a
        // listener already exists at bind time.
        adapter.setListener(new AbilityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(AbilityActivity.this, AbilityItemActivity.class);
                // position is the adapter row index, which matches the list index.
                // AbilityItemActivity reads these values back under the same "id" and "name" keys.
                String id = list.get(position).id;
                String name = list.get(position).name;
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
        loadData();
    }

    private void loadData() {
        mPresenter.getAbilities();
    }

    @Override
    public void showError(String msg) {
        // Only messages containing "401" are handled: the user is sent to the login screen and
        // shown a toast. Any other error is ignored here.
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
    public void succ(List<SubjectBean> body) {
        // A null or empty result leaves the grid unchanged. A non-empty result is appended to the
        // current entries, so a second call adds rows and does not replace them.
        if (body != null && body.size() > 0) {
            list.addAll(body);
            adapter.notifyDataSetChanged();
        }
    }
}
