/*
 * Supplies WelcomePresenter to Dagger by forwarding every get() to the wrapped ActivityModule,
 * with no caching of its own.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.welcome.WelcomePresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.welcomePresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_WelcomePresenterFactory implements Factory<WelcomePresenter> {
  private final ActivityModule module;

  public ActivityModule_WelcomePresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WelcomePresenter get() {
    WelcomePresenter provided = module.welcomePresenter();
    // A null from the module becomes an immediate NullPointerException here, so a missing
    // presenter fails at injection rather than later in the screen.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WelcomePresenter> create(ActivityModule module) {
    return new ActivityModule_WelcomePresenterFactory(module);
  }
}
