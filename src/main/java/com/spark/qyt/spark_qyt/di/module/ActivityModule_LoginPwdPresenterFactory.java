/*
 * Exposes LoginPwdPresenter to injection code as a Factory whose get() calls
 * ActivityModule.loginPwdPresenter() and returns the result only if it is non-null.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.loginpwd.LoginPwdPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.loginPwdPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_LoginPwdPresenterFactory implements Factory<LoginPwdPresenter> {
  private final ActivityModule module;

  public ActivityModule_LoginPwdPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginPwdPresenter get() {
    LoginPwdPresenter provided = module.loginPwdPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static helper returning the Factory interface type; each call creates a separate wrapper
   * around the given module rather than reusing one.
   */
  public static Factory<LoginPwdPresenter> create(ActivityModule module) {
    return new ActivityModule_LoginPwdPresenterFactory(module);
  }
}
