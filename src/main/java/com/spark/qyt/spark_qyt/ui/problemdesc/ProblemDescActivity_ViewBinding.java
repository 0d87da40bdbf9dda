/*
 * Binds ProblemDescActivity's annotated fields to the views in its layout and routes three click
 * targets: the toolbar back icon, the solved view and the not-solved view. Each view that is both
 * a field and a click target is found once, cast to TextView or ImageView, stored in its field and
 * kept for unbind. The titleTextView and answer views are only found and cast. Clicks go through
 * DebouncingOnClickListener, which ignores one that follows another too closely.
 */
package com.spark.qyt.spark_qyt.ui.problemdesc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ProblemDescActivity_ViewBinding<T extends ProblemDescActivity> implements Unbinder {
  protected T target;

  private View view2131624524;

  private View view2131624245;

  private View view2131624246;

  @UiThread
  public ProblemDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used in that error to
    // name the field and method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'barLeft' and method 'back'");
    target.barLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'barLeft'", ImageView.class);
    view2131624524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'barTitle'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'answer'", TextView.class);
    // The same view serves as the solved field, whose icon succ and solveSucc change, and as the
    // target that calls solved.
    view = Utils.findRequiredView(source, R.id.tv_problem_solved, "field 'solved' and method 'solved'");
    target.solved = Utils.castView(view, R.id.tv_problem_solved, "field 'solved'", TextView.class);
    view2131624245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded because solved takes a View parameter.
        target.solved(p0);
      }
    });
    // noSolve takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_problem_no_solve, "field 'nosolve' and method 'noSolve'");
    target.nosolve = Utils.castView(view, R.id.tv_problem_no_solve, "field 'nosolve'", TextView.class);
    view2131624246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noSolve();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.barLeft = null;
    target.barTitle = null;
    target.titleTextView = null;
    target.answer = null;
    target.solved = null;
    target.nosolve = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131624524.setOnClickListener(null);
    view2131624524 = null;
    view2131624245.setOnClickListener(null);
    view2131624245 = null;
    view2131624246.setOnClickListener(null);
    view2131624246 = null;

    this.target = null;
  }
}
