/*
 * Fills the wrong-book fragment's list field from the inflated view and empties it again on
 * unbind, so the fragment no longer holds that view after unbinding.
 */
package com.spark.qyt.spark_qyt.ui.wrongbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class WrongBookFragment_ViewBinding<T extends WrongBookFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WrongBookFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no rv_wrongBook, or if that view is not a
    // RecyclerView.
    target.rvWrongBook = Utils.findRequiredViewAsType(source, R.id.rv_wrongBook, "field 'rvWrongBook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvWrongBook = null;

    this.target = null;
  }
}
