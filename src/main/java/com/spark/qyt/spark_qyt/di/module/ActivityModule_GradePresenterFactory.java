/*
 * Makes GradePresenter available to injection code as a Factory, delegating each get() to
 * ActivityModule.gradePresenter() on the module captured at construction.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.setgrade.GradePresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.gradePresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_GradePresenterFactory implements Factory<GradePresenter> {
  private final ActivityModule module;

  public ActivityModule_GradePresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GradePresenter get() {
    GradePresenter provided = module.gradePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor, but typed as Factory<GradePresenter> so component code
   * can store it with providers for other types.
   */
  public static Factory<GradePresenter> create(ActivityModule module) {
    return new ActivityModule_GradePresenterFactory(module);
  }
}
