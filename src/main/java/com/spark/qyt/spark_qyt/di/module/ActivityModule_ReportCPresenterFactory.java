/*
 * Adapts ActivityModule.reportCPresenter() to Factory<ReportCPresenter>, so components can request
 * this presenter uniformly through get() on one fixed module.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.reportc.ReportCPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.reportCPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_ReportCPresenterFactory implements Factory<ReportCPresenter> {
  private final ActivityModule module;

  public ActivityModule_ReportCPresenterFactory(ActivityModule module) {
    // Runs only with assertions enabled; otherwise a null module is accepted and the failure shows
    // up later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ReportCPresenter get() {
    ReportCPresenter provided = module.reportCPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReportCPresenter> create(ActivityModule module) {
    return new ActivityModule_ReportCPresenterFactory(module);
  }
}
