/*
 * Turns ActivityModule.atlasPresenter() into a Factory<AtlasPresenter> that injection code can
 * hold and call whenever it needs a presenter.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.atlas.AtlasPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.atlasPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_AtlasPresenterFactory implements Factory<AtlasPresenter> {
  private final ActivityModule module;

  public ActivityModule_AtlasPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AtlasPresenter get() {
    AtlasPresenter provided = module.atlasPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point returning the Factory interface type, so callers depend on Factory rather
   * than this concrete class; each call builds a new wrapper.
   */
  public static Factory<AtlasPresenter> create(ActivityModule module) {
    return new ActivityModule_AtlasPresenterFactory(module);
  }
}
