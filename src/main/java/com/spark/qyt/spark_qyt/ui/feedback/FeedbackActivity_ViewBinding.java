/*
 * Butter Knife binder for FeedbackActivity. The constructor looks up each required view in the
 * source, assigns it to the activity's fields and wires click listeners to back, addImg and send.
 * unbind undoes this, using the kept view fields to clear their listeners.
 */
package com.spark.qyt.spark_qyt.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four holds a view whose click listener was set, in the order toolbar back,
   * iv_img, iv_add_photo and tv_send.
   */
  private View view2131624524;

  private View view2131624185;

  private View view2131624186;

  private View view2131624188;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and the
    // method in the message.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    view2131624524 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    target.problemDesc = Utils.findRequiredViewAsType(source, R.id.et_problem_desc, "field 'problemDesc'", EditText.class);
    target.wordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'wordNum'", TextView.class);
    // Both iv_img and iv_add_photo open the same photo dialog through addImg.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'img' and method 'addImg'");
    target.img = Utils.castView(view, R.id.iv_img, "field 'img'", ImageView.class);
    view2131624185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg();
      }
    });
    target.imgContainer = Utils.findRequiredViewAsType(source, R.id.ll_img_container, "field 'imgContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_photo, "field 'addPhoto' and method 'addImg'");
    target.addPhoto = Utils.castView(view, R.id.iv_add_photo, "field 'addPhoto'", SimpleDraweeView.class);
    view2131624186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg();
      }
    });
    // tv_send is only bound to a method, so it has no activity field.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'send'");
    view2131624188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and listeners drops the references between the activity and its views
    // after unbinding.
    target.barLeft = null;
    target.barTitle = null;
    target.problemDesc = null;
    target.wordNum = null;
    target.img = null;
    target.imgContainer = null;
    target.addPhoto = null;

    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
    view2131624186.setOnClickListener(null);
    view2131624186 = null;
    view2131624188.setOnClickListener(null);
    view2131624188 = null;

    this.target = null;
  }
}
