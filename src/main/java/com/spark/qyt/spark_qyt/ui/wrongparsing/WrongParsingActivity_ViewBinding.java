/*
 * Binds WrongParsingActivity's views from its layout through ButterKnife and later releases them.
 * The constructor looks up each view by id and stores it in the activity's field; five clickable
 * views also get a DebouncingOnClickListener that forwards to back, share, collection or onClick.
 * Those five views are kept in fields so that unbind can remove their listeners. unbind clears
 * every field and listener once, and a second call throws IllegalStateException.
 */
package com.spark.qyt.spark_qyt.ui.wrongparsing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.widget.MySlideMenu;
import com.spark.qyt.spark_qyt.widget.MyViewPager;

public class WrongParsingActivity_ViewBinding<T extends WrongParsingActivity> implements Unbinder {
  protected T target;

  private View view2131624524;

  private View view2131624532;

  private View view2131624533;

  private View view2131624322;

  private View view2131624321;

  @UiThread
  public WrongParsingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.slideMenu = Utils.findRequiredViewAsType(source, R.id.slidmenu, "field 'slideMenu'", MySlideMenu.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", Toolbar.class);
    // A required lookup: a view missing from the layout makes binding fail with an exception
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'back'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    view2131624524 = view;
    // The debouncing listener lets a rapid double tap run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right, "field 'ivToolBarRight' and method 'share'");
    target.ivToolBarRight = Utils.castView(view, R.id.iv_toolBar_right, "field 'ivToolBarRight'", ImageView.class);
    view2131624532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolBar_right_collection, "field 'collection' and method 'collection'");
    target.collection = Utils.castView(view, R.id.iv_toolBar_right_collection, "field 'collection'", ImageView.class);
    view2131624533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.vp_wrongparsing = Utils.findRequiredViewAsType(source, R.id.vp_wrongparsing, "field 'vp_wrongparsing'", MyViewPager.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Both this view and back_home forward to the same onClick, which tells them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.continue_training, "field 'continue_training' and method 'onClick'");
    target.continue_training = Utils.castView(view, R.id.continue_training, "field 'continue_training'", TextView.class);
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_home, "field 'back_home' and method 'onClick'");
    target.back_home = Utils.castView(view, R.id.back_home, "field 'back_home'", TextView.class);
    view2131624321 = view;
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
    // target is set to null at the end of unbind, so this detects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slideMenu = null;
    target.toolBarTitle = null;
    target.ivToolbarLeft = null;
    target.ivToolBarRight = null;
    target.collection = null;
    target.count = null;
    target.title = null;
    target.current = null;
    target.vp_wrongparsing = null;
    target.tvToolbarTitle = null;
    target.continue_training = null;
    target.back_home = null;

    // Removing the listeners stops these views from holding on to the activity after unbinding.
    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624532.setOnClickListener(null);
    view2131624532 = null;
    view2131624533.setOnClickListener(null);
    view2131624533 = null;
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624321.setOnClickListener(null);
    view2131624321 = null;

    this.target = null;
  }
}
