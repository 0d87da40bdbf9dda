/*
 * Binds ProblemActivity's annotated fields to the views in its layout and routes two click targets
 * to its back and tel methods. The constructor finds each id under source and casts it to the
 * field's type. It also keeps the two clickable views so unbind can remove their listeners.
 * DebouncingOnClickListener drops a click that arrives right after another. unbind clears the
 * fields, listeners and target in turn, so it can run only once.
 */
package com.spark.qyt.spark_qyt.ui.problem;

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

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ProblemActivity_ViewBinding<T extends ProblemActivity> implements Unbinder {
  protected T target;

  private View view2131624524;

  private View view2131624139;

  @UiThread
  public ProblemActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    view2131624524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_problem, "field 'recyclerView'", RecyclerView.class);
    // tv_phone has no field, so the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'tel'");
    view2131624139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because tel reads the number from its text.
        target.tel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than acting on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeft = null;
    target.barTitle = null;
    target.recyclerView = null;

    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624139.setOnClickListener(null);
    view2131624139 = null;

    this.target = null;
  }
}
