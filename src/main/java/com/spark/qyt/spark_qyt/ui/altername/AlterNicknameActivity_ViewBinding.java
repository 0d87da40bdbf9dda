/*
 * Connects AlterNicknameActivity's annotated fields to views found in the source hierarchy. Clicks
 * on the delete icon and the save button are routed to deleteInput and save. The constructor keeps
 * both clicked views so that unbind can detach their listeners. unbind then clears every field and
 * reference, and a second call throws IllegalStateException.
 */
package com.spark.qyt.spark_qyt.ui.altername;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class AlterNicknameActivity_ViewBinding<T extends AlterNicknameActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the delete icon's click listener.
   */
  private View view2131624147;

  /**
   * Held only so that unbind can remove the save button's click listener.
   */
  private View view2131624148;

  @UiThread
  public AlterNicknameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    target.barLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    // The delete icon is both a field and a click target, so it is looked up once and then cast.
    // The lookup fails with the given description if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_delete_input, "field 'deleteInput' and method 'deleteInput'");
    target.deleteInput = Utils.castView(view, R.id.iv_delete_input, "field 'deleteInput'", ImageView.class);
    view2131624147 = view;
    // The debouncing listener suppresses repeated clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteInput();
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'nickName'", EditText.class);
    // The save button has no field, so it is kept only through the stored view reference.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    view2131624148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.barTitle = null;
    target.barLeft = null;
    target.deleteInput = null;
    target.nickName = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the released activity.
    view2131624147.setOnClickListener(null);
    view2131624147 = null;
    view2131624148.setOnClickListener(null);
    view2131624148 = null;

    this.target = null;
  }
}
