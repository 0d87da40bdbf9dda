/*
 * Wires a CommentActivity to its layout: the constructor finds the toolbar back icon, the toolbar
 * title and the comment button under source, fills the activity's two fields, and sends clicks on
 * the icon to back() and on the button to goComment(). The two clickable views are kept here so
 * that unbind() can take their listeners off again. Call unbind() once, after construction, to
 * clear everything.
 */
package com.spark.qyt.spark_qyt.ui.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  protected T target;

  private View ivToolbarLeftView;

  private View tvCommentGoView;

  @UiThread
  public CommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception that is thrown when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_go, "method 'goComment'");
    tvCommentGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeft = null;
    target.barTitle = null;

    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvCommentGoView.setOnClickListener(null);
    tvCommentGoView = null;

    this.target = null;
  }
}
