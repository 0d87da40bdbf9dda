/*
 * Finds the activity's views by ID and assigns them to its fields, and routes clicks on the close
 * and refresh icons to close(View) and refreshLocation(). unbind clears the fields, detaches both
 * click listeners and drops the target, so it can run only once.
 */
package com.spark.qyt.spark_qyt.ui.shool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class SchoolActivity_ViewBinding<T extends SchoolActivity> implements Unbinder {
  protected T target;

  /**
   * These hold the two clickable views so unbind can remove their listeners.
   */
  private View view2131624278;

  private View view2131624280;

  @UiThread
  public SchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.myLocation = Utils.findRequiredViewAsType(source, R.id.tv_my_location, "field 'myLocation'", TextView.class);
    target.poiRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_poi, "field 'poiRecycleView'", RecyclerView.class);
    target.schoolEditText = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'schoolEditText'", EditText.class);
    target.container = Utils.findRequiredView(source, R.id.ll_container, "field 'container'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'frameLayout'", FrameLayout.class);
    // The close icon is looked up once and used both as the close field and as a click target.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.iv_close, "field 'close'", ImageView.class);
    view2131624278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh_location, "method 'refreshLocation'");
    view2131624280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myLocation = null;
    target.poiRecycleView = null;
    target.schoolEditText = null;
    target.container = null;
    target.frameLayout = null;
    target.close = null;

    view2131624278.setOnClickListener(null);
    view2131624278 = null;
    view2131624280.setOnClickListener(null);
    view2131624280 = null;

    this.target = null;
  }
}
