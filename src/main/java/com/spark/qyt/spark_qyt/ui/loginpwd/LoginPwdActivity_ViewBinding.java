/*
 * Binds a LoginPwdActivity to its layout. The password input and two text buttons become fields on
 * the activity, and clicks on those buttons and on the view iv_loginSmsActivity_left all go to
 * onClick(View). The three clickable views are kept here so unbind() can detach their listeners
 * after it nulls the fields and the target. The binding must be unbound exactly once.
 */
package com.spark.qyt.spark_qyt.ui.loginpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class LoginPwdActivity_ViewBinding<T extends LoginPwdActivity> implements Unbinder {
  protected T target;

  private View tvLoginPwdActivityMissView;

  private View tvLoginPwdActivityLoginView;

  private View ivLoginSmsActivityLeftView;

  @UiThread
  public LoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The input is a plain field with no click handling.
    target.etLoginPwdActivity = Utils.findRequiredViewAsType(source, R.id.et_loginPwdActivity, "field 'etLoginPwdActivity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_loginPwdActivity_miss, "field 'tvLoginPwdActivityMiss' and method 'onClick'");
    target.tvLoginPwdActivityMiss = Utils.castView(view, R.id.tv_loginPwdActivity_miss, "field 'tvLoginPwdActivityMiss'", TextView.class);
    tvLoginPwdActivityMissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginPwdActivity_login, "field 'tvLoginPwdActivityLogin' and method 'onClick'");
    target.tvLoginPwdActivityLogin = Utils.castView(view, R.id.tv_loginPwdActivity_login, "field 'tvLoginPwdActivityLogin'", TextView.class);
    tvLoginPwdActivityLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only forwards clicks and is held just in ivLoginSmsActivityLeftView, never on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_loginSmsActivity_left, "method 'onClick'");
    ivLoginSmsActivityLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the view itself, so it can branch on its id among the three sources.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking target first keeps a repeated unbind() from touching references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLoginPwdActivity = null;
    target.tvLoginPwdActivityMiss = null;
    target.tvLoginPwdActivityLogin = null;

    // All three listeners are removed, including the one on the view that has no field.
    tvLoginPwdActivityMissView.setOnClickListener(null);
    tvLoginPwdActivityMissView = null;
    tvLoginPwdActivityLoginView.setOnClickListener(null);
    tvLoginPwdActivityLoginView = null;
    ivLoginSmsActivityLeftView.setOnClickListener(null);
    ivLoginSmsActivityLeftView = null;

    this.target = null;
  }
}
