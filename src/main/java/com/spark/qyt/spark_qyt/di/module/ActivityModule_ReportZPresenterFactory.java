/*
 * Wraps ActivityModule so that Dagger-style components can get a ReportZPresenter through
 * Factory.get(), which calls reportZPresenter() and checks for null.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.reportz.ReportZPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.reportZPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_ReportZPresenterFactory implements Factory<ReportZPresenter> {
  private final ActivityModule module;

  public ActivityModule_ReportZPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReportZPresenter get() {
    ReportZPresenter provided = module.reportZPresenter();
    // A null result violates the non-@Nullable provider contract; throwing here reports the
    // problem at its source rather than at a later use of the presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReportZPresenter> create(ActivityModule module) {
    return new ActivityModule_ReportZPresenterFactory(module);
  }
}
