/*
 * Delegates Factory<ProblemDescPresenter>.get() to ActivityModule.problemDescPresenter(), so
 * components can ask for this presenter through a single provider interface.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.problemdesc.ProblemDescPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.problemDescPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_ProblemDescPresenterFactory implements Factory<ProblemDescPresenter> {
  private final ActivityModule module;

  public ActivityModule_ProblemDescPresenterFactory(ActivityModule module) {
    // Checked only when assertions are enabled; if they are off, a null module is stored and the
    // first get() fails with NullPointerException on the method call.
    assert module != null;
    this.module = module;
  }

  @Override
  public ProblemDescPresenter get() {
    ProblemDescPresenter provided = module.problemDescPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProblemDescPresenter> create(ActivityModule module) {
    return new ActivityModule_ProblemDescPresenterFactory(module);
  }
}
