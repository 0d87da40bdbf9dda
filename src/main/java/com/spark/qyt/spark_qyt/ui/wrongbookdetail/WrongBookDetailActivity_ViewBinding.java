/*
 * Connects the wrong-book detail activity to its layout. The constructor looks up eleven views,
 * stores them in the activity's fields, and routes clicks on six of them to the activity's single
 * onClick; unbind reverses both steps. The binder keeps its own references to the six clickable
 * views, so unbind can still detach their listeners after the activity's fields are nulled.
 * Construction must come before unbind, and unbind may run only once.
 */
package com.spark.qyt.spark_qyt.ui.wrongbookdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.widget.AutoToolbar;

public class WrongBookDetailActivity_ViewBinding<T extends WrongBookDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept by the binder itself, and unbind removes their listeners through
   * these fields, because the target's fields are cleared first.
   */
  private View tvWrongBookDetailActivityClassView;

  private View tvToolbarLeftView;

  private View tvToolbarRightView;

  private View ivToolbarLeftView;

  private View tvToolbarRight1View;

  private View llWrongBookDetailActivityView;

  @UiThread
  public WrongBookDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. findRequiredView fetches it, castView checks its
    // type for the field, and that same View is saved in the binder and given the listener.
    View view;
    target.ivWrongBookDetailActivityClass = Utils.findRequiredViewAsType(source, R.id.iv_wrongBookDetailActivity_class, "field 'ivWrongBookDetailActivityClass'", ImageView.class);
    target.tvWrongBookDetailShare1 = Utils.findRequiredViewAsType(source, R.id.tv_wrongBookDetail_share1, "field 'tvWrongBookDetailShare1'", TextView.class);
    target.rvWrongBookDetailActivity = Utils.findRequiredViewAsType(source, R.id.rv_wrongBookDetailActivity, "field 'rvWrongBookDetailActivity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_wrongBookDetailActivity_class, "field 'tvWrongBookDetailActivityClass' and method 'onClick'");
    target.tvWrongBookDetailActivityClass = Utils.castView(view, R.id.tv_wrongBookDetailActivity_class, "field 'tvWrongBookDetailActivityClass'", TextView.class);
    tvWrongBookDetailActivityClassView = view;
    // DebouncingOnClickListener passes a click on through doClick and ignores further clicks that
    // arrive before it re-enables itself, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, which must tell them apart by p0,
        // the view that was clicked.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "field 'tvToolbarLeft' and method 'onClick'");
    target.tvToolbarLeft = Utils.castView(view, R.id.tv_toolbar_left, "field 'tvToolbarLeft'", TextView.class);
    tvToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
    target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right1, "field 'tvToolbarRight1' and method 'onClick'");
    target.tvToolbarRight1 = Utils.castView(view, R.id.tv_toolbar_right1, "field 'tvToolbarRight1'", TextView.class);
    tvToolbarRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolBarTitle and tvToolbarTitle are plain lookups with no listener, so unbind only nulls
    // their fields.
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", AutoToolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_WrongBookDetailActivity, "field 'llWrongBookDetailActivity' and method 'onClick'");
    target.llWrongBookDetailActivity = Utils.castView(view, R.id.ll_WrongBookDetailActivity, "field 'llWrongBookDetailActivity'", LinearLayout.class);
    llWrongBookDetailActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding an already cleared binder throws instead of touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWrongBookDetailActivityClass = null;
    target.tvWrongBookDetailShare1 = null;
    target.rvWrongBookDetailActivity = null;
    target.tvWrongBookDetailActivityClass = null;
    target.tvToolbarLeft = null;
    target.tvToolbarRight = null;
    target.ivToolbarLeft = null;
    target.tvToolbarRight1 = null;
    target.toolBarTitle = null;
    target.llWrongBookDetailActivity = null;
    target.tvToolbarTitle = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference the
    // activity. This step relies on the constructor having set all six view fields, or it fails
    // with a null reference.
    tvWrongBookDetailActivityClassView.setOnClickListener(null);
    tvWrongBookDetailActivityClassView = null;
    tvToolbarLeftView.setOnClickListener(null);
    tvToolbarLeftView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
    tvToolbarRight1View.setOnClickListener(null);
    tvToolbarRight1View = null;
    llWrongBookDetailActivityView.setOnClickListener(null);
    llWrongBookDetailActivityView = null;

    // Nulling target last makes any later unbind fail at the check above.
    this.target = null;
  }
}
