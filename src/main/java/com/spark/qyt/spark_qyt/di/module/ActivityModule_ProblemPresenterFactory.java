/*
 * Adapts ActivityModule.problemPresenter() to Dagger's Factory interface, giving injection code a
 * ProblemPresenter each time get() is called on this object.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.problem.ProblemPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.problemPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_ProblemPresenterFactory implements Factory<ProblemPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProblemPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProblemPresenter get() {
    // Each call goes to the module again with no caching here, so presenter identity across calls
    // is set by problemPresenter() alone.
    ProblemPresenter provided = module.problemPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProblemPresenter> create(ActivityModule module) {
    return new ActivityModule_ProblemPresenterFactory(module);
  }
}
