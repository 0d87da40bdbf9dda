/*
 * Connects MineFragment's four display fields and nine click methods to views in its inflated
 * layout. The constructor first looks up and type-checks the avatar, grade, new-message dot and
 * nickname views. It then finds each clickable row or label, installs a debouncing listener that
 * calls the matching fragment method, and keeps the view so unbind can detach it. unbind nulls the
 * four fields, removes all nine listeners and clears target; calling it twice throws
 * IllegalStateException.
 */
package com.spark.qyt.spark_qyt.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views have no matching fields on the fragment, so these references are the only
   * way unbind can reach them.
   */
  private View personalInfoView;

  private View messageView;

  private View gradeView;

  private View collectionView;

  private View abilityView;

  private View problemView;

  private View systemSetView;

  private View tuCaoView;

  private View commentView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, with the quoted field name in the message.
    target.mineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'mineHead'", SimpleDraweeView.class);
    target.gradeTextView = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'gradeTextView'", TextView.class);
    target.newMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'newMessage'", ImageView.class);
    target.nickNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickNameTextView'", TextView.class);
    // Only personalInfo takes the clicked view, so p0 is passed through; the other handlers take
    // no arguments.
    view = Utils.findRequiredView(source, R.id.ll_personal_info, "method 'personalInfo'");
    personalInfoView = view;
    // The debouncing listener ignores further clicks on bound views until the main thread has
    // handled the first, so a quick double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'messageCenter'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.messageCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'grade'");
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.grade();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'collection'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ability, "method 'ability'");
    abilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ability();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem, "method 'problem'");
    problemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.problem();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_setting, "method 'systemSet'");
    systemSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.systemSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tucao, "method 'tuCao'");
    tuCaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tuCao();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'comment'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineHead = null;
    target.gradeTextView = null;
    target.newMessage = null;
    target.nickNameTextView = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the fragment.
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    abilityView.setOnClickListener(null);
    abilityView = null;
    problemView.setOnClickListener(null);
    problemView = null;
    systemSetView.setOnClickListener(null);
    systemSetView = null;
    tuCaoView.setOnClickListener(null);
    tuCaoView = null;
    commentView.setOnClickListener(null);
    commentView = null;

    // Clearing target last marks the binding as spent for the guard above.
    this.target = null;
  }
}
