/*
 * Supplies WrongBookDetailPresenter to Dagger: create() wraps an ActivityModule, and each get()
 * asks that module for a presenter and passes it on unchanged after a null check.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.wrongbookdetail.WrongBookDetailPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.wrongBookDetailPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_WrongBookDetailPresenterFactory implements Factory<WrongBookDetailPresenter> {
  private final ActivityModule module;

  public ActivityModule_WrongBookDetailPresenterFactory(ActivityModule module) {
    // A Java assert, skipped unless assertions are on; without them a null module only shows up as
    // a NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public WrongBookDetailPresenter get() {
    WrongBookDetailPresenter provided = module.wrongBookDetailPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WrongBookDetailPresenter> create(ActivityModule module) {
    return new ActivityModule_WrongBookDetailPresenterFactory(module);
  }
}
