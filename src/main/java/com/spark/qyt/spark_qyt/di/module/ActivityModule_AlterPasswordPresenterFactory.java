/*
 * Supplies AlterPasswordPresenter instances to Dagger-style wiring by delegating Factory.get() to
 * the ActivityModule passed in through the constructor or create().
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.alterpassword.AlterPasswordPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.alterPasswordPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_AlterPasswordPresenterFactory implements Factory<AlterPasswordPresenter> {
  private final ActivityModule module;

  public ActivityModule_AlterPasswordPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlterPasswordPresenter get() {
    AlterPasswordPresenter provided = module.alterPasswordPresenter();
    // Dagger treats non-@Nullable provider results as mandatory, so a null from the module fails
    // fast here rather than reaching the injected field or constructor.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AlterPasswordPresenter> create(ActivityModule module) {
    return new ActivityModule_AlterPasswordPresenterFactory(module);
  }
}
