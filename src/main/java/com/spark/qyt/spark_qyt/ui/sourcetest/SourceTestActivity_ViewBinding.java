/*
 * Connects SourceTestActivity's view fields to the views in a source layout. It routes clicks on
 * the toolbar back icon and the class title to the activity's single onClick. The constructor
 * looks up each id and casts it to the field's type. unbind undoes this by clearing the fields,
 * both click listeners and the target. Both calls are marked for the UI thread, and unbind may
 * succeed only once.
 */
package com.spark.qyt.spark_qyt.ui.sourcetest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SourceTestActivity_ViewBinding<T extends SourceTestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners set on these two views.
   */
  private View ivToolbarLeftView;

  private View tvSourceTestActivityClassView;

  @UiThread
  public SourceTestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method bound to this id, so a lookup error can
    // say which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'tvToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // DebouncingOnClickListener forwards to doClick, which calls the activity's onClick; that
    // method then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_sourceTestActivity_class, "field 'tvSourceTestActivityClass' and method 'onClick'");
    target.tvSourceTestActivityClass = Utils.castView(view, R.id.tv_sourceTestActivity_class, "field 'tvSourceTestActivityClass'", TextView.class);
    tvSourceTestActivityClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSourceTestActivity = Utils.findRequiredViewAsType(source, R.id.rv_sourceTestActivity, "field 'rvSourceTestActivity'", RecyclerView.class);
    target.activitySourceTest = Utils.findRequiredViewAsType(source, R.id.activity_source_test, "field 'activitySourceTest'", AutoRelativeLayout.class);
    target.ivSourceTestActivityClass = Utils.findRequiredViewAsType(source, R.id.iv_sourceTestActivity_class, "field 'ivSourceTestActivityClass'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.toolBarTitle = null;
    target.tvSourceTestActivityClass = null;
    target.rvSourceTestActivity = null;
    target.activitySourceTest = null;
    target.ivSourceTestActivityClass = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvSourceTestActivityClassView.setOnClickListener(null);
    tvSourceTestActivityClassView = null;

    this.target = null;
  }
}
