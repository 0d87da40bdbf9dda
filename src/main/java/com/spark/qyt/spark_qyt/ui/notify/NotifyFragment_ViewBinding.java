/*
 * Binds the fragment's list and empty-hint views by id when the layout is attached, and nulls them
 * in unbind, after which the fragment must not touch them. A second unbind throws
 * IllegalStateException because the first one clears target.
 */
package com.spark.qyt.spark_qyt.ui.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class NotifyFragment_ViewBinding<T extends NotifyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NotifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the layout or the view is of
    // another class.
    target.rvNotify = Utils.findRequiredViewAsType(source, R.id.rv_notify, "field 'rvNotify'", RecyclerView.class);
    target.tvNotifyEmpty = Utils.findRequiredViewAsType(source, R.id.tv_notify_empty, "field 'tvNotifyEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvNotify = null;
    target.tvNotifyEmpty = null;

    this.target = null;
  }
}
