/*
 * Connects a DoProblemActivity to its layout: the constructor fills ten view fields on the
 * activity and routes clicks on the share area, the close icon and the collect area to the single
 * onClick(View). Each of those three clickable views is also held here, because unbind() needs
 * them to remove the listeners after it has nulled the activity's fields. The binding lives from
 * construction until one unbind() call, and a second call throws.
 */
package com.spark.qyt.spark_qyt.ui.doProblem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class DoProblemActivity_ViewBinding<T extends DoProblemActivity> implements Unbinder {
  protected T target;

  private View rlShareView;

  private View ivCloseView;

  private View rlCollectView;

  @UiThread
  public DoProblemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that are only read or updated by the activity are fetched and type-checked in one
    // step, with no listener attached.
    target.cmTimer = Utils.findRequiredViewAsType(source, R.id.cm_timer, "field 'cmTimer'", Chronometer.class);
    // Share, close and collect are each both a field and a click source, so the view is found
    // once, cast for the field, remembered for unbind() and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick can tell the three sources apart by id.
        target.onClick(p0);
      }
    });
    target.tvWhich = Utils.findRequiredViewAsType(source, R.id.tv_which, "field 'tvWhich'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'onClick'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.vpChoose = Utils.findRequiredViewAsType(source, R.id.vp_choose, "field 'vpChoose'", ViewPager.class);
    target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target last and checking it first makes the state after unbind() detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cmTimer = null;
    target.rlShare = null;
    target.tvWhich = null;
    target.ivClose = null;
    target.textView = null;
    target.rlCollect = null;
    target.ivShare = null;
    target.ivCollect = null;
    target.vpChoose = null;
    target.ivClock = null;

    // Only the three views that got listeners need them removed, and their references are dropped
    // afterwards.
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;

    this.target = null;
  }
}
