/*
 * Binds the three tab labels of a HomeActivity to its fields and routes a click on any of them to
 * onClick(View). Each label is found once, cast into its field and also kept here, so unbind() can
 * remove its listener after clearing the fields. The binding runs from construction until one
 * unbind(), and a second unbind() throws.
 */
package com.spark.qyt.spark_qyt.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  protected T target;

  private View tvHomeTabHomeView;

  private View tvHomeTabWrongbookView;

  private View tvHomeTabMineView;

  @UiThread
  public HomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_home_tab_home, "field 'tvHomeTabHome' and method 'onClick'");
    target.tvHomeTabHome = Utils.castView(view, R.id.tv_home_tab_home, "field 'tvHomeTabHome'", TextView.class);
    tvHomeTabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all three tabs and tells them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tab_wrongbook, "field 'tvHomeTabWrongbook' and method 'onClick'");
    target.tvHomeTabWrongbook = Utils.castView(view, R.id.tv_home_tab_wrongbook, "field 'tvHomeTabWrongbook'", TextView.class);
    tvHomeTabWrongbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tab_mine, "field 'tvHomeTabMine' and method 'onClick'");
    target.tvHomeTabMine = Utils.castView(view, R.id.tv_home_tab_mine, "field 'tvHomeTabMine'", TextView.class);
    tvHomeTabMineView = view;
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
    // The target check guards against a double unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHomeTabHome = null;
    target.tvHomeTabWrongbook = null;
    target.tvHomeTabMine = null;

    // Listeners are removed so the labels no longer call into the activity once the fields are
    // null.
    tvHomeTabHomeView.setOnClickListener(null);
    tvHomeTabHomeView = null;
    tvHomeTabWrongbookView.setOnClickListener(null);
    tvHomeTabWrongbookView = null;
    tvHomeTabMineView.setOnClickListener(null);
    tvHomeTabMineView = null;

    this.target = null;
  }
}
