/*
 * Adapts ActivityModule.doProblemPresenter() to Dagger's Factory interface so components can
 * request a DoProblemPresenter through get() without calling the module directly.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.doProblem.DoProblemPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.doProblemPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_DoProblemPresenterFactory implements Factory<DoProblemPresenter> {
  private final ActivityModule module;

  public ActivityModule_DoProblemPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DoProblemPresenter get() {
    // Each call re-invokes the module method; this class keeps no copy, so instance reuse across
    // calls depends entirely on what that method returns.
    DoProblemPresenter provided = module.doProblemPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DoProblemPresenter> create(ActivityModule module) {
    return new ActivityModule_DoProblemPresenterFactory(module);
  }
}
