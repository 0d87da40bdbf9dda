/*
 * Binds the welcome screen's banner view into its activity's field, and clears that field on
 * unbind. Each binder serves one bind followed by one unbind.
 */
package com.spark.qyt.spark_qyt.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.spark.qyt.R;
import com.stx.xhb.xbanner.XBanner;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.xBannerWelcome = Utils.findRequiredViewAsType(source, R.id.xBanner_welcome, "field 'xBannerWelcome'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once for each
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xBannerWelcome = null;

    this.target = null;
  }
}
