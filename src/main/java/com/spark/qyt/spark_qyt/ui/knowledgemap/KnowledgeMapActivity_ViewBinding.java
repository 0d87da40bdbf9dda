/*
 * Binds KnowledgeMapActivity's view fields and click handlers to a view tree and later clears
 * them. The constructor finds each view by id and casts it to the field's type. For the four
 * clickable views it also installs a listener that calls the matching activity method and keeps
 * the view in a private field, so unbind can detach it. unbind may run only once; afterwards the
 * activity's view fields are null.
 */
package com.spark.qyt.spark_qyt.ui.knowledgemap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class KnowledgeMapActivity_ViewBinding<T extends KnowledgeMapActivity> implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  private View view2131624524;

  private View view2131624532;

  private View view2131624197;

  private View view2131624198;

  @UiThread
  public KnowledgeMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source lacks the id; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    view2131624524 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right, "field 'barRight' and method 'share'");
    target.barRight = Utils.castView(view, R.id.iv_toolBar_right, "field 'barRight'", ImageView.class);
    view2131624532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The title and the WebView get no listener, so they are looked up and cast in one step and
    // not kept for unbind.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_error_set, "field 'errorSet' and method 'errorSet'");
    target.errorSet = Utils.castView(view, R.id.rb_error_set, "field 'errorSet'", RadioButton.class);
    view2131624197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_self_study_suggest, "field 'selfStudySuggest' and method 'selfStudySuggest'");
    target.selfStudySuggest = Utils.castView(view, R.id.rb_self_study_suggest, "field 'selfStudySuggest'", RadioButton.class);
    view2131624198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selfStudySuggest();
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
    target.barRight = null;
    target.barTitle = null;
    target.errorSet = null;
    target.selfStudySuggest = null;
    target.webView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624532.setOnClickListener(null);
    view2131624532 = null;
    view2131624197.setOnClickListener(null);
    view2131624197 = null;
    view2131624198.setOnClickListener(null);
    view2131624198 = null;

    this.target = null;
  }
}
