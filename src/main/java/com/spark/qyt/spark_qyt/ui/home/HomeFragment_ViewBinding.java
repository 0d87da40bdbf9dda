/*
 * Fills HomeFragment's bound view fields with views found by id in the inflated layout and sends
 * clicks on the two rank views to HomeFragment.onClick. unbind undoes this by nulling every field
 * and removing both listeners. Butterknife's required lookups throw when a view is missing or has
 * the wrong type, so the layout must contain each listed id.
 */
package com.spark.qyt.spark_qyt.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.spark.qyt.R;
import com.stx.xhb.xbanner.XBanner;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Keeps the fragment until unbind, which uses a null target to detect a second call.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * The rank image view is held here so unbind can remove its click listener.
   */
  private View view2131624385;

  private View view2131624386;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xBannerHomeFragment = Utils.findRequiredViewAsType(source, R.id.xBanner_homeFragment, "field 'xBannerHomeFragment'", XBanner.class);
    target.ivHomeFragmentIcon = Utils.findRequiredViewAsType(source, R.id.iv_homeFragment_icon, "field 'ivHomeFragmentIcon'", SimpleDraweeView.class);
    target.tvHomeFragmentNid = Utils.findRequiredViewAsType(source, R.id.tv_homeFragment_nid, "field 'tvHomeFragmentNid'", TextView.class);
    // Found and cast in two steps because the same view also receives the click listener below.
    view = Utils.findRequiredView(source, R.id.iv_homeFragment_rank, "field 'ivHomeFragmentRank' and method 'onClick'");
    target.ivHomeFragmentRank = Utils.castView(view, R.id.iv_homeFragment_rank, "field 'ivHomeFragmentRank'", ImageView.class);
    view2131624385 = view;
    // Butterknife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a double tap opens the rank screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_homeFragment_rank, "field 'tvHomeFragmentRank' and method 'onClick'");
    target.tvHomeFragmentRank = Utils.castView(view, R.id.tv_homeFragment_rank, "field 'tvHomeFragmentRank'", TextView.class);
    view2131624386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHomeFragmentWrite = Utils.findRequiredViewAsType(source, R.id.iv_homeFragment_write, "field 'ivHomeFragmentWrite'", ImageView.class);
    target.tvHomeFragmentWrite = Utils.findRequiredViewAsType(source, R.id.tv_HomeFragment_write, "field 'tvHomeFragmentWrite'", TextView.class);
    target.ivHomeFragmentTime = Utils.findRequiredViewAsType(source, R.id.iv_homeFragment_time, "field 'ivHomeFragmentTime'", ImageView.class);
    target.tvHomeFragmentTime = Utils.findRequiredViewAsType(source, R.id.tv_homeFragment_time, "field 'tvHomeFragmentTime'", TextView.class);
    target.rlHomeFragment = Utils.findRequiredViewAsType(source, R.id.rl_homeFragment, "field 'rlHomeFragment'", AutoRelativeLayout.class);
    target.rvHomeFragment = Utils.findRequiredViewAsType(source, R.id.rv_homeFragment, "field 'rvHomeFragment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xBannerHomeFragment = null;
    target.ivHomeFragmentIcon = null;
    target.tvHomeFragmentNid = null;
    target.ivHomeFragmentRank = null;
    target.tvHomeFragmentRank = null;
    target.ivHomeFragmentWrite = null;
    target.tvHomeFragmentWrite = null;
    target.ivHomeFragmentTime = null;
    target.tvHomeFragmentTime = null;
    target.rlHomeFragment = null;
    target.rvHomeFragment = null;

    // Removing the listeners ensures these views no longer call back into the fragment once it is
    // unbound.
    view2131624385.setOnClickListener(null);
    view2131624385 = null;
    view2131624386.setOnClickListener(null);
    view2131624386 = null;

    this.target = null;
  }
}
