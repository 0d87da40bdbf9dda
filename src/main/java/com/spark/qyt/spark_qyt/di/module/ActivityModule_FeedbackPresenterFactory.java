/*
 * Wraps an ActivityModule so FeedbackPresenter can be supplied through Factory.get(), which calls
 * module.feedbackPresenter() and passes the result on after a null check.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.feedback.FeedbackPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.feedbackPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final ActivityModule module;

  public ActivityModule_FeedbackPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackPresenter get() {
    FeedbackPresenter provided = module.feedbackPresenter();
    // A null here means the module broke its non-@Nullable contract; throwing now gives a clear
    // message at the provider instead of a later failure.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FeedbackPresenter> create(ActivityModule module) {
    return new ActivityModule_FeedbackPresenterFactory(module);
  }
}
