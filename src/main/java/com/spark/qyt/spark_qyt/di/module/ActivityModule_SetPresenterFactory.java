/*
 * Adapts ActivityModule.setPresenter() to Factory<SetPresenter>, so injection code requests this
 * presenter through get() rather than calling the module.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.systemset.SetPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.setPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_SetPresenterFactory implements Factory<SetPresenter> {
  private final ActivityModule module;

  public ActivityModule_SetPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SetPresenter get() {
    SetPresenter provided = module.setPresenter();
    // A null from setPresenter() is turned into a NullPointerException, keeping get() from ever
    // returning null for this non-@Nullable provider.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SetPresenter> create(ActivityModule module) {
    return new ActivityModule_SetPresenterFactory(module);
  }
}
