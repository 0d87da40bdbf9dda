/*
 * Provides SourceSelectPresenter through Dagger's Factory interface by forwarding get() to
 * ActivityModule.sourceSelectPresenter() on the module fixed at construction and refusing null.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.sourseselect.SourceSelectPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.sourceSelectPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_SourceSelectPresenterFactory implements Factory<SourceSelectPresenter> {
  private final ActivityModule module;

  public ActivityModule_SourceSelectPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SourceSelectPresenter get() {
    // Nothing is cached, so every get() calls the module again and whether one presenter is reused
    // is left to sourceSelectPresenter().
    SourceSelectPresenter provided = module.sourceSelectPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SourceSelectPresenter> create(ActivityModule module) {
    return new ActivityModule_SourceSelectPresenterFactory(module);
  }
}
