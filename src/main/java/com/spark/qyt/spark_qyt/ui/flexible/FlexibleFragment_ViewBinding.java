package com.spark.qyt.spark_qyt.ui.flexible;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class FlexibleFragment_ViewBinding<T extends FlexibleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FlexibleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFlexible = Utils.findRequiredViewAsType(source, R.id.rv_flexible, "field 'rvFlexible'", RecyclerView.class);
    target.tvFlexibleEmpty = Utils.findRequiredViewAsType(source, R.id.tv_flexible_empty, "field 'tvFlexibleEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFlexible = null;
    target.tvFlexibleEmpty = null;

    this.target = null;
  }
}
