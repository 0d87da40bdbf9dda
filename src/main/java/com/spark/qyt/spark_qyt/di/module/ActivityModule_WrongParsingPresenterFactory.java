/*
 * Supplies WrongParsingPresenter to Dagger by calling ActivityModule.wrongParsingPresenter() on
 * each get(); no instance is held here, so scoping is the module's affair.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.wrongparsing.WrongParsingPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.wrongParsingPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_WrongParsingPresenterFactory implements Factory<WrongParsingPresenter> {
  private final ActivityModule module;

  public ActivityModule_WrongParsingPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WrongParsingPresenter get() {
    WrongParsingPresenter provided = module.wrongParsingPresenter();
    // Refuses null so that no injected field ends up null; the message matches the rule for
    // providers not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WrongParsingPresenter> create(ActivityModule module) {
    return new ActivityModule_WrongParsingPresenterFactory(module);
  }
}
