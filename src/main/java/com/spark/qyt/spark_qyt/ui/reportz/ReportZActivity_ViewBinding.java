/*
 * Wires the views of the report screen layout into a ReportZActivity and later undoes that wiring.
 * The constructor looks up each view by id in the source view. It assigns the two toolbar images,
 * the title and the pager to the target, and attaches debounced click listeners that call back,
 * share or error. The four clicked views are kept in fields so unbind can detach their listeners.
 * unbind may run only once, because a second call finds the target cleared and throws
 * IllegalStateException.
 */
package com.spark.qyt.spark_qyt.ui.reportz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

/**
 * 报告页面
 *
 */

public class ReportZActivity_ViewBinding<T extends ReportZActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields below
   * serve the same purpose for their own views.
   */
  private View view2131624524;

  private View view2131624532;

  private View view2131624269;

  private View view2131624270;

  @UiThread
  public ReportZActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    view2131624524 = view;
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
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Both analysis labels call the same error method with the clicked view, so the activity can
    // tell them apart only by that view argument.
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
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeft = null;
    target.barRight = null;
    target.barTitle = null;
    target.viewPager = null;

    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624532.setOnClickListener(null);
    view2131624532 = null;
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624270.setOnClickListener(null);
    view2131624270 = null;

    // The target is cleared last, which is what makes any later unbind call throw.
    this.target = null;
  }
}
