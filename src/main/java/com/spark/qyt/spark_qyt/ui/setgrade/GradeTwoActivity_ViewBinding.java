/*
 * Binds the second grade screen: the OK text calls ok(), the left toolbar icon calls onClick(),
 * and the root view, toolbar and title are kept in fields. Each clickable view is also stored
 * here, so unbind can remove its listener after clearing the target's fields. A lookup throws if
 * its id is missing or the view is not of the requested class, and unbind throws
 * IllegalStateException once the bindings have already been cleared.
 */
package com.spark.qyt.spark_qyt.ui.setgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.widget.AutoToolbar;

public class GradeTwoActivity_ViewBinding<T extends GradeTwoActivity> implements Unbinder {
  protected T target;

  private View tvOkView;

  private View ivToolbarLeftView;

  @UiThread
  public GradeTwoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup; its value is copied into tvOkView or
    // ivToolbarLeftView before it is overwritten.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'ok'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    target.view = Utils.findRequiredView(source, R.id.activity_grade, "field 'view'");
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The toolbar must be an AutoToolbar here, not a plain Toolbar, or binding fails.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", AutoToolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOk = null;
    target.view = null;
    target.ivToolbarLeft = null;
    target.toolBarTitle = null;
    target.tvToolbarTitle = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;

    this.target = null;
  }
}
