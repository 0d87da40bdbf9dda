/*
 * Delegates Factory<SectionPresenter>.get() to ActivityModule.sectionPresenter(), giving
 * components one provider object per module through which this presenter is requested.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.section.SectionPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.sectionPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_SectionPresenterFactory implements Factory<SectionPresenter> {
  /**
   * Final and set once, so all get() calls on this factory use the same module instance and see
   * any state it holds.
   */
  private final ActivityModule module;

  public ActivityModule_SectionPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SectionPresenter get() {
    SectionPresenter provided = module.sectionPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SectionPresenter> create(ActivityModule module) {
    return new ActivityModule_SectionPresenterFactory(module);
  }
}
