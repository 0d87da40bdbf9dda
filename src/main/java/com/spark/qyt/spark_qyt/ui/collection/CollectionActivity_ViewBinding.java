/*
 * Binds CollectionActivity's toolbar back icon, title, list and container to its fields and sends
 * taps on the icon to back(); unbind() undoes both. Every view is required, so the layout under
 * source must contain all four ids.
 */
package com.spark.qyt.spark_qyt.ui.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  private View ivToolbarLeftView;

  @UiThread
  public CollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    // castView checks the type of the view found for iv_toolbar_left, so a layout change to a
    // non-ImageView fails at bind time.
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // Debounced: extra taps are ignored until clicks are re-enabled, so back() is not triggered
    // twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'recyclerView'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeft = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.container = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;

    // Clearing target last makes a repeat unbind() throw at the guard above.
    this.target = null;
  }
}
