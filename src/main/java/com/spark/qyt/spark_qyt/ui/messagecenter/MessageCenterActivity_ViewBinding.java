/*
 * Connects MessageCenterActivity's annotated fields and click methods to the views of its inflated
 * layout. The constructor looks each id up in source and fails on a missing or wrongly typed view.
 * It assigns each view to target and, for the back icon and the two tab labels, installs a
 * debouncing listener that calls back, showNotify or showFlexible. Those three views are also kept
 * here so unbind can remove their listeners. unbind clears every field on target and may run only
 * once, because a second call throws IllegalStateException.
 */
package com.spark.qyt.spark_qyt.ui.messagecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listener; target.barLeft points at the same view.
   */
  private View barLeftView;

  private View notifyView;

  private View flexibleView;

  @UiThread
  public MessageCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing view fails with a readable
    // message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    barLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_notify, "field 'notify' and method 'showNotify'");
    target.notify = Utils.castView(view, R.id.tv_notify, "field 'notify'", TextView.class);
    notifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotify();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flexible, "field 'flexible' and method 'showFlexible'");
    target.flexible = Utils.castView(view, R.id.tv_flexible, "field 'flexible'", TextView.class);
    flexibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFlexible();
      }
    });
    target.newActivity = Utils.findRequiredViewAsType(source, R.id.iv_new_activity, "field 'newActivity'", ImageView.class);
    target.newNotify = Utils.findRequiredViewAsType(source, R.id.iv_new_notify, "field 'newNotify'", ImageView.class);
    // Bound as a plain View, because the indicator is only measured and translated.
    target.move = Utils.findRequiredView(source, R.id.view_move, "field 'move'");
    target.tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'tab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeft = null;
    target.barTitle = null;
    target.notify = null;
    target.flexible = null;
    target.newActivity = null;
    target.newNotify = null;
    target.move = null;
    target.tab = null;

    barLeftView.setOnClickListener(null);
    barLeftView = null;
    notifyView.setOnClickListener(null);
    notifyView = null;
    flexibleView.setOnClickListener(null);
    flexibleView = null;

    this.target = null;
  }
}
