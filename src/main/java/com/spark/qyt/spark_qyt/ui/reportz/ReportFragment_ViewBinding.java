/*
 * Connects ReportFragment's annotated view fields to views found by id in an inflated layout, and
 * later clears them. The constructor assigns all nine fields and unbind nulls the same nine.
 * unbind then detaches the target, so it can run only once per binding.
 */
package com.spark.qyt.spark_qyt.ui.reportz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.spark.qyt.R;

/**
 * The type parameter lets a subclass of ReportFragment reuse these bindings.
 */
public class ReportFragment_ViewBinding<T extends ReportFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReportFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the lookup throw
    // with the field named in the message.
    target.sumScore = Utils.findRequiredViewAsType(source, R.id.tv_sum_score, "field 'sumScore'", TextView.class);
    target.useTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'useTime'", TextView.class);
    target.rightRate = Utils.findRequiredViewAsType(source, R.id.tv_right_rate, "field 'rightRate'", TextView.class);
    target.rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'rank'", TextView.class);
    target.answerDetail = Utils.findRequiredViewAsType(source, R.id.tv_answer_detail, "field 'answerDetail'", TextView.class);
    target.progressRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_knowledge_progress, "field 'progressRecycleView'", RecyclerView.class);
    target.answerQuesionRecyclView = Utils.findRequiredViewAsType(source, R.id.rv_answer_question, "field 'answerQuesionRecyclView'", RecyclerView.class);
    target.tuijianLianxiRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_tuijian_lianxi, "field 'tuijianLianxiRecyclerView'", RecyclerView.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'tuijian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sumScore = null;
    target.useTime = null;
    target.rightRate = null;
    target.rank = null;
    target.answerDetail = null;
    target.progressRecycleView = null;
    target.answerQuesionRecyclView = null;
    target.tuijianLianxiRecyclerView = null;
    target.tuijian = null;

    this.target = null;
  }
}
