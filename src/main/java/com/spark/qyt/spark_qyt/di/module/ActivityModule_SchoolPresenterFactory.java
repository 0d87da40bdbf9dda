/*
 * Exposes ActivityModule.schoolPresenter() as a Factory<SchoolPresenter> so injection code can
 * request this presenter via get(), with a null result rejected.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.shool.SchoolPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.schoolPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_SchoolPresenterFactory implements Factory<SchoolPresenter> {
  private final ActivityModule module;

  public ActivityModule_SchoolPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SchoolPresenter get() {
    SchoolPresenter provided = module.schoolPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor but typed as the Factory interface; each call makes a new wrapper
   * around the given module.
   */
  public static Factory<SchoolPresenter> create(ActivityModule module) {
    return new ActivityModule_SchoolPresenterFactory(module);
  }
}
