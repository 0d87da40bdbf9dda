/*
 * Binds the message detail screen's toolbar and WebView to the activity's fields, and routes the
 * toolbar's left and right icons to back() and share(). The two clickable views are kept in fields
 * of their own so unbind can detach their listeners after the target's fields are nulled. unbind
 * may run only once; a second call throws IllegalStateException. Each lookup fails at once if its
 * id is missing from the layout.
 */
package com.spark.qyt.spark_qyt.ui.notifysubject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class NotifySubjectActivity_ViewBinding<T extends NotifySubjectActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its click listener; the target's field is already null by then.
   */
  private View ivToolbarLeftView;

  private View ivToolBarRightView;

  @UiThread
  public NotifySubjectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    ivToolbarLeftView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right, "field 'barRight' and method 'share'");
    target.barRight = Utils.castView(view, R.id.iv_toolBar_right, "field 'barRight'", ImageView.class);
    ivToolBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeft = null;
    target.barTitle = null;
    target.barRight = null;
    target.webView = null;

    // Listeners are cleared so the views no longer hold the activity through target.
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    ivToolBarRightView.setOnClickListener(null);
    ivToolBarRightView = null;

    this.target = null;
  }
}
