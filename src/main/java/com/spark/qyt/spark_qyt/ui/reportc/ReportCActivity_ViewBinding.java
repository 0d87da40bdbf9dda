/*
 * Connects ReportCActivity's annotated fields and click handlers to the views under source, and
 * later disconnects them. The constructor looks up each view by id and fails if a required view is
 * missing or has the wrong type. It stores the views into the target's fields and keeps a
 * reference to each clickable view, so that unbind can remove their listeners. unbind nulls the
 * fields, detaches listeners and clears target, so it may run only once per binding.
 */
package com.spark.qyt.spark_qyt.ui.reportc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.widget.MyCircleView;
import com.spark.qyt.spark_qyt.widget.RatingBar;

/**
 * The type parameter lets the binding serve ReportCActivity or a subclass of it.
 */
public class ReportCActivity_ViewBinding<T extends ReportCActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  private View view2131624524;

  private View view2131624532;

  private View view2131624265;

  private View view2131624269;

  private View view2131624270;

  @UiThread
  public ReportCActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    view2131624524 = view;
    // DebouncingOnClickListener forwards the click to target.back(), coalescing rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right, "field 'barRight' and method 'share'");
    target.barRight = Utils.castView(view, R.id.iv_toolBar_right, "field 'barRight'", ImageView.class);
    view2131624532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'useTime'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_sourceTestActivity_final, "field 'ratingBar'", RatingBar.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'subject'", RecyclerView.class);
    target.progressRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_progress, "field 'progressRecycleView'", RecyclerView.class);
    target.myCircleView = Utils.findRequiredViewAsType(source, R.id.myCircleView, "field 'myCircleView'", MyCircleView.class);
    target.tuijianLianxiRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tuijian_lianxi, "field 'tuijianLianxiRecyclerView'", RecyclerView.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'tuijian'", LinearLayout.class);
    // tv_more has no field of its own; the view is looked up only to attach the click handler,
    // which passes the clicked view to more.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'more'");
    view2131624265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more(p0);
      }
    });
    // Both analysis buttons route to error(p0), which tells them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_error_analysis, "method 'error'");
    view2131624269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.error(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_analysis, "method 'error'");
    view2131624270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.error(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeft = null;
    target.barRight = null;
    target.barTitle = null;
    target.useTime = null;
    target.ratingBar = null;
    target.subject = null;
    target.progressRecycleView = null;
    target.myCircleView = null;
    target.tuijianLianxiRecyclerView = null;
    target.tuijian = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // handlers that call into the activity.
    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624532.setOnClickListener(null);
    view2131624532 = null;
    view2131624265.setOnClickListener(null);
    view2131624265 = null;
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624270.setOnClickListener(null);
    view2131624270 = null;

    this.target = null;
  }
}
