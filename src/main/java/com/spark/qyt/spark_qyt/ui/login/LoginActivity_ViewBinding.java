/*
 * Binds a LoginActivity to its layout. The input field and two text buttons become activity
 * fields, and clicks on those two buttons and on a third view, the forgotten password link, all go
 * to onClick(View). The three clickable views are held here so unbind() can detach them after
 * nulling the fields. unbind() is valid once only.
 */
package com.spark.qyt.spark_qyt.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View tvLoginActivityLoginView;

  private View tvLoginActivityTestView;

  private View tvLoginActivityForgetpwdView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The input field is bound without a listener, because only its content is read.
    target.etLoginActivity = Utils.findRequiredViewAsType(source, R.id.et_loginActivity, "field 'etLoginActivity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_loginActivity_login, "field 'tvLoginActivityLogin' and method 'onClick'");
    target.tvLoginActivityLogin = Utils.castView(view, R.id.tv_loginActivity_login, "field 'tvLoginActivityLogin'", TextView.class);
    tvLoginActivityLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loginActivity_test, "field 'tvLoginActivityTest' and method 'onClick'");
    target.tvLoginActivityTest = Utils.castView(view, R.id.tv_loginActivity_test, "field 'tvLoginActivityTest'", TextView.class);
    tvLoginActivityTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The forgotten password view is click-only. The activity never gets a field for it.
    view = Utils.findRequiredView(source, R.id.tv_loginActivity_forgetpwd, "method 'onClick'");
    tvLoginActivityForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already cleared, and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLoginActivity = null;
    target.tvLoginActivityLogin = null;
    target.tvLoginActivityTest = null;

    // The listener is removed from each clickable view, including the one that has no activity
    // field.
    tvLoginActivityLoginView.setOnClickListener(null);
    tvLoginActivityLoginView = null;
    tvLoginActivityTestView.setOnClickListener(null);
    tvLoginActivityTestView = null;
    tvLoginActivityForgetpwdView.setOnClickListener(null);
    tvLoginActivityForgetpwdView = null;

    this.target = null;
  }
}
