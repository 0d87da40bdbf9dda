/*
 * Provides HomePresenter through Dagger's Factory interface by forwarding get() to
 * ActivityModule.homePresenter() and refusing a null result, so callers can rely on a non-null
 * presenter.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.home.HomePresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.homePresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_HomePresenterFactory implements Factory<HomePresenter> {
  /**
   * Final and assigned once, tying this factory to a single module; build a new factory to draw
   * presenters from a different ActivityModule.
   */
  private final ActivityModule module;

  public ActivityModule_HomePresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomePresenter get() {
    HomePresenter provided = module.homePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomePresenter> create(ActivityModule module) {
    return new ActivityModule_HomePresenterFactory(module);
  }
}
