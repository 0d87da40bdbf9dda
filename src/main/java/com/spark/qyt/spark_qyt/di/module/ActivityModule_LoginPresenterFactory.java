/*
 * Adapts ActivityModule.loginPresenter() to Factory<LoginPresenter> so injection code can request
 * a LoginPresenter uniformly through get() from one module instance.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.login.LoginPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.loginPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_LoginPresenterFactory implements Factory<LoginPresenter> {
  private final ActivityModule module;

  public ActivityModule_LoginPresenterFactory(ActivityModule module) {
    // The assert is active only with assertions enabled; in other runs a null module passes
    // construction and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter provided = module.loginPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginPresenter> create(ActivityModule module) {
    return new ActivityModule_LoginPresenterFactory(module);
  }
}
