/*
 * Connects MailShareActivity's annotated fields to views found under a source view and routes
 * clicks on the back icon and send button to its onClick. The constructor looks up each required
 * view, casts it and keeps the two clickable ones, so unbind can detach their listeners. unbind
 * clears every field and may run only once.
 */
package com.spark.qyt.spark_qyt.ui.mailshare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.widget.AutoToolbar;

public class MailShareActivity_ViewBinding<T extends MailShareActivity> implements Unbinder {
    /**
     * Nulled in unbind; a null value marks the binding as released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on the back icon.
     */
    private View view2131624524;
    /**
     * Kept only so unbind can remove the listener set on the send button.
     */
    private View view2131624221;

    @UiThread
    public MailShareActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft' and method 'onClick'");
        target.ivToolbarLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        view2131624524 = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", AutoToolbar.class);
        target.etMailShare = Utils.findRequiredViewAsType(source, R.id.et_mailShare, "field 'etMailShare'", EditText.class);
        target.tvMailContent = Utils.findRequiredViewAsType(source, R.id.tv_mail_content, "field 'tvMailContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mail_send, "field 'tvMailSend' and method 'onClick'");
        target.tvMailSend = Utils.castView(view, R.id.tv_mail_send, "field 'tvMailSend'", TextView.class);
        view2131624221 = view;
        // The send button goes to the same onClick, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because target is set to null at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.toolBarTitle = null;
        target.etMailShare = null;
        target.tvMailContent = null;
        target.tvMailSend = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the released activity.
        view2131624524.setOnClickListener(null);
        view2131624524 = null;
        view2131624221.setOnClickListener(null);
        view2131624221 = null;

        this.target = null;
    }
}
