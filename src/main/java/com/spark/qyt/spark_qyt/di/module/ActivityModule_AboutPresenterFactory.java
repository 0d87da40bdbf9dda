/*
 * Wraps a single ActivityModule so Dagger code can request an AboutPresenter through
 * Factory.get(); create() and the constructor build the same wrapper.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.about.AboutPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.aboutPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_AboutPresenterFactory implements Factory<AboutPresenter> {
  private final ActivityModule module;

  public ActivityModule_AboutPresenterFactory(ActivityModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module is stored and the
    // failure appears as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AboutPresenter get() {
    AboutPresenter provided = module.aboutPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AboutPresenter> create(ActivityModule module) {
    return new ActivityModule_AboutPresenterFactory(module);
  }
}
