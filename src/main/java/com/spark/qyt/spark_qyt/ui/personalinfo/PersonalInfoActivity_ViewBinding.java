/*
 * Butter Knife binding for PersonalInfoActivity. The constructor finds each required view by id,
 * stores it in the activity's fields and attaches click listeners that call back() for the toolbar
 * icon and logout(), photo(), alterName(), selectSchool() and setSex() for the rows. It keeps the
 * clicked views so that unbind can remove their listeners and clear every field it set.
 */
package com.spark.qyt.spark_qyt.ui.personalinfo;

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

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
	protected T target;

	/**
	 * Each of these six fields keeps one view that received a click listener, so unbind can detach
	 * it.
	 */
	private View view2131624524;

	private View view2131624239;

	private View view2131624231;

	private View view2131624233;

	private View view2131624237;

	private View view2131624235;

	@UiThread
	public PersonalInfoActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the layout lacks the id or the view has another type,
		// with the quoted text naming the field.
		target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
		// The toolbar icon is both a bound field and a click target, so it is found once and then
		// cast.
		view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
		target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
		view2131624524 = view;
		// DebouncingOnClickListener drops clicks that arrive before the previous click has been
		// handled, so a double tap runs back() once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
		target.headPhoto = Utils.findRequiredViewAsType(source, R.id.iv_head_photo, "field 'headPhoto'", SimpleDraweeView.class);
		target.sexTextView = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTextView'", TextView.class);
		target.schoolTextView = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'schoolTextView'", TextView.class);
		target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nicknameTextView'", TextView.class);
		target.phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phone'", TextView.class);
		// The logout text only gets a listener; the activity has no field for it.
		view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
		view2131624239 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.logout();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_head_photo, "method 'photo'");
		view2131624231 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.photo();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_alter_nickname, "method 'alterName'");
		view2131624233 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.alterName();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_school, "method 'selectSchool'");
		view2131624237 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.selectSchool();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_sex, "method 'setSex'");
		view2131624235 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// setSex is the only handler that receives the clicked view.
				target.setSex(p0);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind throws because the first one nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.barTitle = null;
		target.barLeft = null;
		target.headPhoto = null;
		target.sexTextView = null;
		target.schoolTextView = null;
		target.nicknameTextView = null;
		target.phone = null;

		view2131624524.setOnClickListener(null);
		view2131624524 = null;
		view2131624239.setOnClickListener(null);
		view2131624239 = null;
		view2131624231.setOnClickListener(null);
		view2131624231 = null;
		view2131624233.setOnClickListener(null);
		view2131624233 = null;
		view2131624237.setOnClickListener(null);
		view2131624237 = null;
		view2131624235.setOnClickListener(null);
		view2131624235 = null;

		this.target = null;
	}
}
