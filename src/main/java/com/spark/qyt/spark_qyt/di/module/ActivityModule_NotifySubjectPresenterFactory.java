/*
 * Supplies NotifySubjectPresenter to Dagger-style components through Factory.get(), which
 * delegates to ActivityModule.notifySubjectPresenter() on the module held since construction.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.notifysubject.NotifySubjectPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.notifySubjectPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_NotifySubjectPresenterFactory implements Factory<NotifySubjectPresenter> {
  /**
   * Final reference set once; all presenters from this factory come from this one module, so
   * swapping modules needs a new factory from create() or the constructor.
   */
  private final ActivityModule module;

  public ActivityModule_NotifySubjectPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NotifySubjectPresenter get() {
    NotifySubjectPresenter provided = module.notifySubjectPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotifySubjectPresenter> create(ActivityModule module) {
    return new ActivityModule_NotifySubjectPresenterFactory(module);
  }
}
