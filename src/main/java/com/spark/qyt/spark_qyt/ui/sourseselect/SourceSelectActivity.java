/*
 * Shows the subjects as a three-column grid, lets the user choose and reorder them, and saves the
 * chosen ones through the presenter. initEventAndData asks the presenter for subjects, and they
 * arrive in showSubjects. The adapter keeps chosen subjects at the front of its list. Any click or
 * finished drag clears isSave, so leaving then asks for confirmation. Saving sends the ids of the
 * chosen subjects, and saveSuccessful marks the state as saved and closes the screen.
 */
package com.spark.qyt.spark_qyt.ui.sourseselect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseActivity;
import com.spark.qyt.spark_qyt.bean.CourseBean;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.sourseselect.adapter.SourceSelectAdapter;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceSelectActivity extends BaseActivity<SourceSelectPresenter> implements SourceSelectContract.SourceSelectView {

    @BindView(R.id.iv_toolbar_left)
    ImageView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.toolBar_title)
    Toolbar toolBarTitle;

    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    @BindView(R.id.rv_sourceSelectActivity)
    RecyclerView rvSourceSelectActivity;

    /**
     * Handed to the adapter when it is built and refilled in place by showSubjects, so the adapter
     * shows new data without being rebuilt.
     */
    private List<CourseBean> totalList = new ArrayList<>();

    /**
     * Stays true until the user clicks a cell or finishes a drag. While it is false, the back icon
     * asks before leaving, and only saveSuccessful sets it back to true.
     */
    private boolean isSave = true;

    private SourceSelectAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvToolbarLeft.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText("学科选择");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("保存");
//            完成标题栏设置
        setToolBar(toolBarTitle);
        // 设置recyclerView的显示形式，网格，间隔10
        rvSourceSelectActivity.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvSourceSelectActivity.addItemDecoration(new SpacesItemDecoration(10));
        rvSourceSelectActivity.setHasFixedSize(true);

// 设置拖动
        adapter = new SourceSelectAdapter(R.layout.item_select_courseselectactivity, totalList);
        // The adapter's long press only starts a drag once mItemTouchHelper is set, so
        // enableDragItem must receive this same helper.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rvSourceSelectActivity);

        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemClickListener(new SourceSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Every click toggles a selection, so the current choice no longer matches what
                // was last saved.
                isSave = false;
            }
        });
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder source, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder source, int pos) {
                // Only the end of a drag marks the order as changed; the start and move callbacks
                // do nothing.
                isSave = false;
            }
        });
        rvSourceSelectActivity.setAdapter(adapter);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sourse_select;
    }

    @Override
    protected void initEventAndData() {
        // Loading starts here; the result comes back later through showSubjects or showError.
        mPresenter.getSubjects();
    }

    @Override
    public void showError(String msg) {
        // A message containing 401 opens the login screen and shows an extra expiry toast. The raw
        // message is still shown after it, and this screen stays open.
        if (msg.contains("401")) {
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
        ToastUtil.shortShow(msg);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                if (isSave) {
                    finish();
                } else {
                    // The first button has no action and leaves the screen open; the second closes
                    // it without saving.
                    StyledDialog.buildIosAlert(mContext, "退出", "你的科目设置未保存，确认要退出吗？", new MyDialogListener() {
                        @Override
                        public void onFirst() {

                        }

                        @Override
                        public void onSecond() {
                            finish();
                        }
                    }).setBtnText("取消", "确定").show();
                }
                break;
            case R.id.tv_toolbar_right:

                // getSelectedIds is empty while the adapter's count is 0, so the presenter is only
                // called once at least one subject is chosen.
                if (adapter.getSelectedIds().size() == 0) {
                    ToastUtil.shortShow("至少选择一个科目");
                } else {
                    mPresenter.saveSubjects(adapter.getSelectedIds());
                }
                break;
        }
    }

    @Override
    public void showSubjects(List<CourseBean> courseBeen) {
        // Replaces the contents rather than the list object, because the adapter was built on this
        // list.
        totalList.clear();
        totalList.addAll(courseBeen);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveSuccessful() {
        ToastUtil.shortShow("保存成功");
        isSave = true;
        finish();
    }


}
