/*
 * Connects AboutActivity's fields and click handlers to views found under a given root view, and
 * undoes that connection in unbind. The constructor looks up each required view by id, casts it to
 * the field's type, and attaches debounced click listeners that call back and checkUpgrade on the
 * target. The two clicked views are kept so unbind can remove their listeners. unbind can run only
 * once: it clears the target's fields and the target itself, and a second call throws
 * IllegalStateException.
 */
package com.spark.qyt.spark_qyt.ui.about;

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

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
    /**
     * unbind sets this to null, and that null is how unbind detects a second call.
     */
    protected T target;

    private View barLeftView;
    private View checkUpgradeView;

    @UiThread
    public AboutActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception thrown when source has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
        target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
        barLeftView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap calls back only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
        target.qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'qq'", TextView.class);
        target.qqgroup = Utils.findRequiredViewAsType(source, R.id.tv_qqgroup, "field 'qqgroup'", TextView.class);
        target.wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'wechat'", TextView.class);
        target.weibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'weibo'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logo'", SimpleDraweeView.class);
        // tv_check_upgrade is only a click target with no matching field, so the binding keeps
        // just the view for later cleanup.
        view = Utils.findRequiredView(source, R.id.tv_check_upgrade, "method 'checkUpgrade'");
        checkUpgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkUpgrade();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.barLeft = null;
        target.barTitle = null;
        target.version = null;
        target.phone = null;
        target.qq = null;
        target.qqgroup = null;
        target.wechat = null;
        target.weibo = null;
        target.logo = null;

        // Removing the listeners releases the anonymous listeners, which hold a reference to the
        // target.
        barLeftView.setOnClickListener(null);
        barLeftView = null;
        checkUpgradeView.setOnClickListener(null);
        checkUpgradeView = null;

        this.target = null;
    }
}
