/*
 * Binds QuestionActivity's views from a root view and routes its clicks. The constructor looks up
 * each required view by id, stores it in the activity's field, and attaches debounced listeners
 * that call back, share and collection. The three clickable views are kept so that unbind can
 * remove their listeners. Unbind then clears every bound field and the target, and a second call
 * throws IllegalStateException.
 */
package com.spark.qyt.spark_qyt.ui.quesstionscollection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class QuestionActivity_ViewBinding<T extends QuestionActivity> implements Unbinder {
  /**
   * The activity receiving the bindings. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * This field and the next two hold the clickable views, so unbind can detach their listeners
   * without looking them up again.
   */
  private View view2131624524;

  private View view2131624532;

  private View view2131624530;

  @UiThread
  public QuestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    view2131624524 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls back
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right, "field 'share' and method 'share'");
    target.share = Utils.castView(view, R.id.iv_toolBar_right, "field 'share'", ImageView.class);
    view2131624532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.iv_toolBar_right_collection, "field 'collection'", ImageView.class);
    target.questionTotal = Utils.findRequiredViewAsType(source, R.id.tv_question_total, "field 'questionTotal'", TextView.class);
    target.questionPosition = Utils.findRequiredViewAsType(source, R.id.tv_question_position, "field 'questionPosition'", TextView.class);
    // The collection icon, bound to its field above, is looked up again for its click.
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right_collection, "field 'collection' and method 'collection'");
    view2131624530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeft = null;
    target.share = null;
    target.barTitle = null;
    target.collection = null;
    target.questionTotal = null;
    target.questionPosition = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target.
    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624532.setOnClickListener(null);
    view2131624532 = null;
    view2131624530.setOnClickListener(null);
    view2131624530 = null;

    this.target = null;
  }
}
