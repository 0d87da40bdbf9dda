/*
 * Binds the section screen's RecyclerView and toolbar views to the activity, and routes taps on
 * the left toolbar icon to onClick(). unbind clears those fields and the listener; a second unbind
 * throws IllegalStateException because target is already null. Binding fails at once if any id is
 * absent from the inflated layout or names a view of another class.
 */
package com.spark.qyt.spark_qyt.ui.section;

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

public class SectionActivity_ViewBinding<T extends SectionActivity> implements Unbinder {
  protected T target;

  private View ivToolbarLeftView;

  @UiThread
  public SectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvSectionActivity = Utils.findRequiredViewAsType(source, R.id.rv_sectionActivity, "field 'rvSectionActivity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'tvToolbarLeft'", ImageView.class);
    // Kept only so unbind can remove its listener; the target's field is already null by then.
    ivToolbarLeftView = view;
    // Debounced, so a quick double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSectionActivity = null;
    target.tvToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.toolBarTitle = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;

    this.target = null;
  }
}
