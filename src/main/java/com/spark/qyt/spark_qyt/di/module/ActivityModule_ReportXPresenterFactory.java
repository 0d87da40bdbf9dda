/*
 * Provides ReportXPresenter to injection code by forwarding Factory.get() to
 * ActivityModule.reportXPresenter() on the module held since construction, passing through only
 * non-null results.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.reportx.ReportXPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.reportXPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_ReportXPresenterFactory implements Factory<ReportXPresenter> {
  private final ActivityModule module;

  public ActivityModule_ReportXPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReportXPresenter get() {
    // The module method runs on every get(); nothing is kept here, so whether presenters are
    // shared between calls is decided by reportXPresenter().
    ReportXPresenter provided = module.reportXPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReportXPresenter> create(ActivityModule module) {
    return new ActivityModule_ReportXPresenterFactory(module);
  }
}
