/*
 * Connects AlterPasswordActivity's seven annotated fields to views in the source hierarchy and
 * wires three click targets. The toolbar back icon goes to back, the code button goes to getCode
 * with the clicked view, and the save button goes to save. The constructor keeps each clicked view
 * so that unbind can remove its listener. unbind nulls all fields and references, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.spark.qyt.spark_qyt.ui.alterpassword;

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

public class AlterPasswordActivity_ViewBinding<T extends AlterPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views kept for unbind; each is released only after its listener is cleared.
   */
  private View view2131624524;

  private View view2131624152;

  private View view2131624148;

  @UiThread
  public AlterPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is found once and then cast to
    // ImageView. A missing id fails with the given description.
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
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'phoneTextView'", TextView.class);
    target.checkCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'checkCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'getCode'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", TextView.class);
    view2131624152 = view;
    // The clicked view is passed through because getCode casts it to TextView to drive the
    // countdown label.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.passwordNew = Utils.findRequiredViewAsType(source, R.id.et_password_new, "field 'passwordNew'", EditText.class);
    target.paswordRepeat = Utils.findRequiredViewAsType(source, R.id.et_password_repeat, "field 'paswordRepeat'", EditText.class);
    // The save button has no field, so it is kept only in the stored view reference.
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
    target.barLeft = null;
    target.barTitle = null;
    target.phoneTextView = null;
    target.checkCode = null;
    target.getCode = null;
    target.passwordNew = null;
    target.paswordRepeat = null;

    // Listeners are removed before the references are dropped, so no click reaches the released
    // activity.
    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624152.setOnClickListener(null);
    view2131624152 = null;
    view2131624148.setOnClickListener(null);
    view2131624148 = null;

    this.target = null;
  }
}
