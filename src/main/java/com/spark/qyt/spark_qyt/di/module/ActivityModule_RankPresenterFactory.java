/*
 * Lets injection code obtain a RankPresenter via Factory.get(), which delegates to
 * ActivityModule.rankPresenter() on the module it wraps and rejects a null result.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.rank.RankPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.rankPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_RankPresenterFactory implements Factory<RankPresenter> {
  private final ActivityModule module;

  public ActivityModule_RankPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RankPresenter get() {
    RankPresenter provided = module.rankPresenter();
    // Null here breaks the non-@Nullable contract of rankPresenter(), so get() throws
    // NullPointerException instead of returning it to the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RankPresenter> create(ActivityModule module) {
    return new ActivityModule_RankPresenterFactory(module);
  }
}
