/*
 * Binds a DoExercisesActivity to its layout. Three views become activity fields: the collect icon,
 * the timer and the MyViewPager container. Three other views, the back icon and the collect and
 * share areas, only forward clicks to onClick(View) and are never exposed as fields. Those
 * clickable views are held here so unbind() can detach their listeners after clearing the fields.
 * unbind() may run once only.
 */
package com.spark.qyt.spark_qyt.ui.doexercises;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.spark.qyt.R;
import com.spark.qyt.spark_qyt.widget.MyViewPager;

public class DoExercisesActivity_ViewBinding<T extends DoExercisesActivity> implements Unbinder {
  protected T target;

  private View ivDoExerciseBackView;

  private View arlDoExerciseCollView;

  private View arlDoExerciseShareView;

  @UiThread
  public DoExercisesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These three are field-only bindings with no click handling.
    target.ivDoExerciseColl = Utils.findRequiredViewAsType(source, R.id.iv_doExercise_coll, "field 'ivDoExerciseColl'", ImageView.class);
    target.cmDoExerciseTime = Utils.findRequiredViewAsType(source, R.id.cm_doExercise_time, "field 'cmDoExerciseTime'", Chronometer.class);
    target.mvpDoExerciseContainer = Utils.findRequiredViewAsType(source, R.id.mvp_doExercise_container, "field 'mvpDoExerciseContainer'", MyViewPager.class);
    // The back icon is not stored on the activity. It is kept only in ivDoExerciseBackView, so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_doExercise_back, "method 'onClick'");
    ivDoExerciseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click sources share onClick, which has to branch on p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arl_doExercise_coll, "method 'onClick'");
    arlDoExerciseCollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arl_doExercise_share, "method 'onClick'");
    arlDoExerciseShareView = view;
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
    // A repeated unbind() is rejected, because the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDoExerciseColl = null;
    target.cmDoExerciseTime = null;
    target.mvpDoExerciseContainer = null;

    // Listeners are removed from the views held here, not from activity fields. Two of these views
    // never became fields at all.
    ivDoExerciseBackView.setOnClickListener(null);
    ivDoExerciseBackView = null;
    arlDoExerciseCollView.setOnClickListener(null);
    arlDoExerciseCollView = null;
    arlDoExerciseShareView.setOnClickListener(null);
    arlDoExerciseShareView = null;

    this.target = null;
  }
}
