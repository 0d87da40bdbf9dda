/*
 * Supplies ReportPresenter to Dagger by asking the wrapped FragmentModule on every get(); nothing
 * is cached, so scoping is left to the module.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.reportz.ReportPresenter;

import dagger.internal.Factory;

/**
 * Provides FragmentModule.reportPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class FragmentModule_ReportPresenterFactory implements Factory<ReportPresenter> {
  private final FragmentModule module;

  public FragmentModule_ReportPresenterFactory(FragmentModule module) {
    // Only a Java assert: with assertions disabled a null module is stored and get() fails with a
    // NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public ReportPresenter get() {
    ReportPresenter provided = module.reportPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReportPresenter> create(FragmentModule module) {
    return new FragmentModule_ReportPresenterFactory(module);
  }
}
