/*
 * Routes a click on the next button of a SuccessfulActivity to next(), and unbind() removes that
 * listener again. No view is stored on the activity, so unbind() clears only the one held view.
 */
package com.spark.qyt.spark_qyt.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class SuccessfulActivity_ViewBinding<T extends SuccessfulActivity> implements Unbinder {
  protected T target;

  private View tvSuccessfulNextView;

  @UiThread
  public SuccessfulActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_successful_next, "method 'next'");
    tvSuccessfulNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // next() takes no argument, so the clicked view p0 is ignored.
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the held view would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    tvSuccessfulNextView.setOnClickListener(null);
    tvSuccessfulNextView = null;

    this.target = null;
  }
}
