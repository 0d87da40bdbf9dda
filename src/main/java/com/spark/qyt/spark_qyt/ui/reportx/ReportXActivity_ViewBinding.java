/*
 * Connects ReportXActivity's view fields and click handlers to the views of its inflated layout.
 * The constructor finds each required view by id, casts it to the field's type and stores it on
 * the target, and it gives four clickable views debouncing listeners that call back, share or
 * error. unbind reverses this: it clears the target's view fields and the four listeners, then
 * drops the target, so a second call throws IllegalStateException.
 */
package com.spark.qyt.spark_qyt.ui.reportx;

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

public class ReportXActivity_ViewBinding<T extends ReportXActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind.
   */
  protected T target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131624532;

  private View view2131624524;

  private View view2131624269;

  private View view2131624270;

  @UiThread
  public ReportXActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    view2131624524 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to the activity.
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
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_sourceTestActivity_final, "field 'ratingBar'", RatingBar.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'useTime'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'subject'", RecyclerView.class);
    target.progressRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_progress, "field 'progressRecycleView'", RecyclerView.class);
    target.myCircleView = Utils.findRequiredViewAsType(source, R.id.myCircleView, "field 'myCircleView'", MyCircleView.class);
    target.llTuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'llTuijian'", LinearLayout.class);
    target.tuijianLianxiRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tuijian_lianxi, "field 'tuijianLianxiRecyclerView'", RecyclerView.class);
    // Both analysis views call error with the clicked view, which lets error tell them apart by
    // id.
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.barLeft = null;
    target.barRight = null;
    target.barTitle = null;
    target.ratingBar = null;
    target.useTime = null;
    target.subject = null;
    target.progressRecycleView = null;
    target.myCircleView = null;
    target.llTuijian = null;
    target.tuijianLianxiRecyclerView = null;

    // Removing the listeners keeps the views from holding the activity after unbind.
    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624532.setOnClickListener(null);
    view2131624532 = null;
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624270.setOnClickListener(null);
    view2131624270 = null;

    this.target = null;
  }
}
