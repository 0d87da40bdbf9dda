/*
 * Forwards Factory<LoginSmsPresenter>.get() to ActivityModule.loginSmsPresenter(), so components
 * obtain this presenter through the same provider interface used for other types.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.loginsms.LoginSmsPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.loginSmsPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_LoginSmsPresenterFactory implements Factory<LoginSmsPresenter> {
  private final ActivityModule module;

  public ActivityModule_LoginSmsPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginSmsPresenter get() {
    LoginSmsPresenter provided = module.loginSmsPresenter();
    // A null return violates the non-@Nullable contract of the module method, so get() stops with
    // NullPointerException rather than handing null to the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginSmsPresenter> create(ActivityModule module) {
    return new ActivityModule_LoginSmsPresenterFactory(module);
  }
}
