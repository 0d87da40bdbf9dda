/*
 * Binds LoginSmsActivity's views to its fields. The constructor looks up each required view in
 * source, casts it to the declared type and assigns the target field. For the three clickable
 * views, it also keeps a reference and installs a debouncing listener that forwards to
 * target.onClick. unbind reverses this: it nulls every field, detaches the three listeners and
 * drops the target. A second unbind throws. The constructor must run on the UI thread after the
 * layout exists.
 */
package com.spark.qyt.spark_qyt.ui.loginsms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.widget.PayPwdEditText;

public class LoginSmsActivity_ViewBinding<T extends LoginSmsActivity> implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  protected T target;

  /**
   * Held only so that unbind can detach its click listener.
   */
  private View loginView;

  private View leftView;

  private View sendCodeView;

  @UiThread
  public LoginSmsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view is of another type. The quoted
    // text names the field in that error.
    target.tvLoginSmsActivityHint = Utils.findRequiredViewAsType(source, R.id.tv_loginSmsActivity_hint, "field 'tvLoginSmsActivityHint'", TextView.class);
    target.tvLoginSmsActivitySendSms = Utils.findRequiredViewAsType(source, R.id.tv_loginSmsActivity_sendSms, "field 'tvLoginSmsActivitySendSms'", CountdownView.class);
    target.petLoginSmsActivity = Utils.findRequiredViewAsType(source, R.id.pet_loginSmsActivity, "field 'petLoginSmsActivity'", PayPwdEditText.class);
    target.tvLoginSmsActivitySuccessful = Utils.findRequiredViewAsType(source, R.id.tv_loginSmsActivity_successful, "field 'tvLoginSmsActivitySuccessful'", TextView.class);
    target.etLoginActivitySmsPassword = Utils.findRequiredViewAsType(source, R.id.et_loginActivitySms_password, "field 'etLoginActivitySmsPassword'", EditText.class);
    target.etLoginActivitySmsPassword2 = Utils.findRequiredViewAsType(source, R.id.et_loginActivitySms_password2, "field 'etLoginActivitySmsPassword2'", EditText.class);
    // A single lookup serves as both the typed field and the click source, so the cast uses the
    // same view.
    view = Utils.findRequiredView(source, R.id.tv_loginActivitySms_login, "field 'tvLoginActivitySmsLogin' and method 'onClick'");
    target.tvLoginActivitySmsLogin = Utils.castView(view, R.id.tv_loginActivitySms_login, "field 'tvLoginActivitySmsLogin'", TextView.class);
    loginView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so rapid taps do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loginSmsActivity_left, "field 'ivLoginSmsActivityLeft' and method 'onClick'");
    target.ivLoginSmsActivityLeft = Utils.castView(view, R.id.iv_loginSmsActivity_left, "field 'ivLoginSmsActivityLeft'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginSmsActivity_sendCode, "field 'btnLoginSmsActivitySendCode' and method 'onClick'");
    target.btnLoginSmsActivitySendCode = Utils.castView(view, R.id.btn_loginSmsActivity_sendCode, "field 'btnLoginSmsActivitySendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field is bound but not clickable, so it has no listener or stored view.
    target.tvLoginSmsActivityFail = Utils.findRequiredViewAsType(source, R.id.tv_loginSmsActivity_fail, "field 'tvLoginSmsActivityFail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoginSmsActivityHint = null;
    target.tvLoginSmsActivitySendSms = null;
    target.petLoginSmsActivity = null;
    target.tvLoginSmsActivitySuccessful = null;
    target.etLoginActivitySmsPassword = null;
    target.etLoginActivitySmsPassword2 = null;
    target.tvLoginActivitySmsLogin = null;
    target.ivLoginSmsActivityLeft = null;
    target.btnLoginSmsActivitySendCode = null;
    target.tvLoginSmsActivityFail = null;

    // Removing the listeners drops the anonymous classes that still reference the target activity.
    loginView.setOnClickListener(null);
    loginView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;

    this.target = null;
  }
}
