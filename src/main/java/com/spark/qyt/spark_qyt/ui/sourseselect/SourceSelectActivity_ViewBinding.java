/*
 * Binds the subject-choice screen's toolbar and RecyclerView to the activity, and sends taps on
 * both the left icon and the right text to the same onClick(View). unbind nulls the five fields,
 * detaches both listeners and clears target, so a repeated unbind throws IllegalStateException.
 * Any id missing from the layout, or bound to a view of the wrong class, fails during
 * construction.
 */
package com.spark.qyt.spark_qyt.ui.sourseselect;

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

public class SourceSelectActivity_ViewBinding<T extends SourceSelectActivity> implements Unbinder {
  protected T target;

  private View ivToolbarLeftView;

  private View tvToolbarRightView;

  @UiThread
  public SourceSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'tvToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the single onClick(View) can tell the left icon from
        // the right text by its id.
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    // Debounced like the left icon, so quick repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSourceSelectActivity = Utils.findRequiredViewAsType(source, R.id.rv_sourceSelectActivity, "field 'rvSourceSelectActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.toolBarTitle = null;
    target.tvToolbarRight = null;
    target.rvSourceSelectActivity = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    // Both stored views lose their listeners, so neither keeps the activity reachable.
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;

    this.target = null;
  }
}
