/*
 * Binds AtlasActivity's toolbar, list and title views to its fields and routes taps on the left
 * toolbar icon to onClick(); unbind() later reverses every step. Lookups run against source, so
 * the layout must already be in place.
 */
package com.spark.qyt.spark_qyt.ui.atlas;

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
import com.spark.qyt.spark_qyt.widget.AutoToolbar;

public class AtlasActivity_ViewBinding<T extends AtlasActivity> implements Unbinder {
  protected T target;

  private View ivToolbarLeftView;

  @UiThread
  public AtlasActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The toolBar_title id is bound as an AutoToolbar, and the lookup throws if the layout holds
    // another type there.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", AutoToolbar.class);
    target.rvAtlasActivity = Utils.findRequiredViewAsType(source, R.id.rv_AtlasActivity, "field 'rvAtlasActivity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    // Kept so unbind() can detach the listener after target.ivToolbarLeft has already been nulled.
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be released only once; target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarTitle = null;
    target.rvAtlasActivity = null;
    target.ivToolbarLeft = null;
    target.tvToolbarTitle = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;

    this.target = null;
  }
}
