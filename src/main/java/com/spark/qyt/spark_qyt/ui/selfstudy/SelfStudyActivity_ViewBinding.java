/*
 * Connects SelfStudyActivity's annotated fields to views found under the given root and routes
 * clicks on the left toolbar icon to back(). The constructor looks up each required view and fails
 * if an id is absent from the layout. unbind clears those fields and the click listener, and may
 * run only once per binding.
 */
package com.spark.qyt.spark_qyt.ui.selfstudy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class SelfStudyActivity_ViewBinding<T extends SelfStudyActivity> implements Unbinder {
  protected T target;

  private View view2131624524;

  @UiThread
  public SelfStudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this view, for the error raised when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    // Kept so unbind can remove the listener after the target's field is cleared.
    view2131624524 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls back()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    target.boruodian = Utils.findRequiredViewAsType(source, R.id.rv_boruodian, "field 'boruodian'", RecyclerView.class);
    target.zhongnandian = Utils.findRequiredViewAsType(source, R.id.rv_zhongnandian, "field 'zhongnandian'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeft = null;
    target.barTitle = null;
    target.boruodian = null;
    target.zhongnandian = null;

    view2131624524.setOnClickListener(null);
    view2131624524 = null;

    this.target = null;
  }
}
