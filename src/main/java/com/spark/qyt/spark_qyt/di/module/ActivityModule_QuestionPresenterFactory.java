/*
 * Exposes QuestionPresenter to Dagger-style components as a Factory whose get() forwards to
 * ActivityModule.questionPresenter() on the module captured at construction.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.quesstionscollection.QuestionPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.questionPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_QuestionPresenterFactory implements Factory<QuestionPresenter> {
  private final ActivityModule module;

  public ActivityModule_QuestionPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public QuestionPresenter get() {
    QuestionPresenter provided = module.questionPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns the Factory interface type so component code need not depend on this class; every call
   * allocates a new wrapper for the given module.
   */
  public static Factory<QuestionPresenter> create(ActivityModule module) {
    return new ActivityModule_QuestionPresenterFactory(module);
  }
}
