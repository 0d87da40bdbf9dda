/*
 * Shows the notification list in a RecyclerView and leaves loading and deleting to the presenter,
 * which answers through setList, deleteSucc or showError. initView builds the adapter over this
 * fragment's own list object, so every later change edits that list in place and then notifies the
 * adapter. initEventAndData routes a row's delete button to a delete request and a tap on the row
 * to the detail screen. onResume reloads from index "0" each time the fragment comes back, and
 * deletePosition links a delete request to its later success callback.
 */
package com.spark.qyt.spark_qyt.ui.notify;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.base.BaseFragment;
import com.spark.qyt.spark_qyt.bean.MessageBean;
import com.spark.qyt.spark_qyt.ui.login.LoginActivity;
import com.spark.qyt.spark_qyt.ui.notify.adapter.NotifyAdapter;
import com.spark.qyt.spark_qyt.ui.notifysubject.NotifySubjectActivity;
import com.spark.qyt.spark_qyt.utils.SpacesItemDecoration;
import com.spark.qyt.spark_qyt.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知: the notification messages of the message center. A row opens the message; swiping it
 * reveals the delete button.
 */
public class NotifyFragment extends BaseFragment<NotifyPresenter> implements NotifyContract.View {

    @BindView(R.id.rv_notify)
    RecyclerView rvNotify;
    @BindView(R.id.tv_notify_empty)
    TextView tvNotifyEmpty;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled but never reassigned.
     */
    private List<MessageBean.Message> list = new ArrayList<>();
    private NotifyAdapter adapter;
    /**
     * Row whose delete request is under way; deleteSucc removes it.
     */
    private int deletePosition = -1;

    /**
     * The message center passes two empty strings; the list needs no arguments.
     */
    public static NotifyFragment newInstance(String param1, String param2) {
        return new NotifyFragment();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify;
    }

    @Override
    protected void initView() {
        rvNotify.setLayoutManager(new LinearLayoutManager(mContext));
        rvNotify.addItemDecoration(new SpacesItemDecoration(1));
        // The adapter gets this same list object, so editing list and then calling
        // notifyDataSetChanged is enough to redraw.
        adapter = new NotifyAdapter(mContext, list);
        rvNotify.setAdapter(adapter);
    }

    @Override
    protected void initEventAndData() {
        adapter.setOnItemClickListener(new NotifyAdapter.OnItemClickListener() {
            @Override
            public void delete(View view, int position) {
                // Remembered because deleteSucc receives no position; only one pending delete is
                // tracked at a time.
                deletePosition = position;
                mPresenter.deleteMessage(list.get(position).id);
            }

            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped row, passing its message id under the
                // "id" extra key.
                Intent intent = new Intent(mContext, NotifySubjectActivity.class);
                intent.putExtra("id", list.get(position).id);
                startActivity(intent);
            }
        });
    }

    /**
     * Reloads on every return, so a message read meanwhile loses its unread mark.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Start index "0" always reloads from the first message; a subclass may override
        // messageType to load another kind of message into the same list.
        mPresenter.getMessage("0", messageType());
    }

    /**
     * Message type of notifications on the server.
     */
    protected String messageType() {
        return "1";
    }

    @Override
    public void setList(List<MessageBean.Message> messages) {
        // A null list from the server leaves the list empty and shows the empty hint instead of
        // failing.
        list.clear();
        if (messages != null) {
            list.addAll(messages);
        }
        adapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void deleteSucc() {
        // Removal is skipped when no delete is pending (-1) or the list has since shrunk, for
        // example after a reload in onResume, but the empty hint is still updated.
        if (deletePosition >= 0 && deletePosition < list.size()) {
            // The swiped-open row is bound to the next message, so it is closed first.
            SwipeLayout row = (SwipeLayout) rvNotify.getLayoutManager().findViewByPosition(deletePosition);
            if (row != null) {
                row.close();
            }
            list.remove(deletePosition);
            adapter.notifyDataSetChanged();
        }
        deletePosition = -1;
        showEmpty();
    }

    private void showEmpty() {
        tvNotifyEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String msg) {
        // A "401" anywhere in the error text, as for an expired login, opens the login screen with
        // a toast; every message, 401 or not, is logged.
        if (msg.contains("401")) {
            startActivity(new Intent(mContext, LoginActivity.class));
            ToastUtil.shortShow("您的身份已过期，请重新登录");
        }
        Log.e(getClass().getSimpleName(), msg);
    }
}
