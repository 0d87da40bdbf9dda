/*
 * Gives Dagger a SourceTestPresenter on demand: get() calls ActivityModule.sourceTestPresenter()
 * each time and keeps nothing, so whether callers share one presenter is up to the module.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.sourcetest.SourceTestPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.sourceTestPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_SourceTestPresenterFactory implements Factory<SourceTestPresenter> {
  private final ActivityModule module;

  public ActivityModule_SourceTestPresenterFactory(ActivityModule module) {
    // Enforced only when assertions are enabled; otherwise a null module is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SourceTestPresenter get() {
    SourceTestPresenter provided = module.sourceTestPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SourceTestPresenter> create(ActivityModule module) {
    return new ActivityModule_SourceTestPresenterFactory(module);
  }
}
