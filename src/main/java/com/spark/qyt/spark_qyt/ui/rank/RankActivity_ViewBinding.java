/*
 * Binds RankActivity's sixteen views from a root view and routes clicks. The constructor looks up
 * each required view by id and stores it in the activity's field. The back icon and both tab
 * buttons get debounced listeners that pass the clicked view to onClick, which switches on its id.
 * Those three views are kept so unbind can remove their listeners. Unbind then clears all fields
 * and the target, and a second call throws IllegalStateException.
 */
package com.spark.qyt.spark_qyt.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;
import com.zhy.autolayout.AutoRelativeLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public class RankActivity_ViewBinding<T extends RankActivity> implements Unbinder {
  /**
   * The activity receiving the bindings. It becomes null after unbind, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * This field and the next two hold the three clickable views, so unbind can detach their
   * listeners without another lookup.
   */
  private View view2131624524;

  private View view2131624528;

  private View view2131624529;

  @UiThread
  public RankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks this id. The description string names the field and
    // handler for that error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'tvToolbarLeft'", ImageView.class);
    view2131624524 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. The clicked view p0 is forwarded
    // so that the single onClick can tell which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", Toolbar.class);
    target.tvRankActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_rankActivity_title, "field 'tvRankActivityTitle'", TextView.class);
    target.tvRankActivityNumber = Utils.findRequiredViewAsType(source, R.id.tv_rankActivity_number, "field 'tvRankActivityNumber'", TextView.class);
    target.tvRankActivityRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rankActivity_rankNumber, "field 'tvRankActivityRankNumber'", TextView.class);
    target.rvRankActivity = Utils.findRequiredViewAsType(source, R.id.rv_rankActivity, "field 'rvRankActivity'", RecyclerView.class);
    // button1 and button2 are each bound to a field and routed to the same onClick, so one handler
    // serves the back icon and both tabs.
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'onClick'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", RadioButton.class);
    view2131624528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onClick'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", RadioButton.class);
    view2131624529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sgToolBar = Utils.findRequiredViewAsType(source, R.id.sg_toolBar, "field 'sgToolBar'", SegmentedGroup.class);
    target.ivRankActivityRank = Utils.findRequiredViewAsType(source, R.id.iv_rankActivity_rank, "field 'ivRankActivityRank'", ImageView.class);
    target.tvRankActivityRank = Utils.findRequiredViewAsType(source, R.id.tv_rankActivity_rank, "field 'tvRankActivityRank'", TextView.class);
    target.rlRankActivity = Utils.findRequiredViewAsType(source, R.id.rl_rankActivity, "field 'rlRankActivity'", AutoRelativeLayout.class);
    target.activityRank = Utils.findRequiredViewAsType(source, R.id.activity_rank, "field 'activityRank'", AutoRelativeLayout.class);
    target.ivRankActivityTitle = Utils.findRequiredViewAsType(source, R.id.iv_rankActivity_title, "field 'ivRankActivityTitle'", ImageView.class);
    target.ivRankActivityTitle1 = Utils.findRequiredViewAsType(source, R.id.iv_rankActivity_title1, "field 'ivRankActivityTitle1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.toolBarTitle = null;
    target.tvRankActivityTitle = null;
    target.tvRankActivityNumber = null;
    target.tvRankActivityRankNumber = null;
    target.rvRankActivity = null;
    target.button1 = null;
    target.button2 = null;
    target.sgToolBar = null;
    target.ivRankActivityRank = null;
    target.tvRankActivityRank = null;
    target.rlRankActivity = null;
    target.activityRank = null;
    target.ivRankActivityTitle = null;
    target.ivRankActivityTitle1 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target.
    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624528.setOnClickListener(null);
    view2131624528 = null;
    view2131624529.setOnClickListener(null);
    view2131624529 = null;

    this.target = null;
  }
}
