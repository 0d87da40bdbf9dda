/*
 * Supplies HomeFragmentPresenter to Dagger: the static create() wraps a FragmentModule, and each
 * get() asks it for a presenter without caching the answer.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.home.HomeFragmentPresenter;

import dagger.internal.Factory;

/**
 * Provides FragmentModule.homeFragmentPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class FragmentModule_HomeFragmentPresenterFactory implements Factory<HomeFragmentPresenter> {
  private final FragmentModule module;

  public FragmentModule_HomeFragmentPresenterFactory(FragmentModule module) {
    // This check holds only when assertions are on; otherwise a null module passes and the failure
    // moves to the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeFragmentPresenter get() {
    HomeFragmentPresenter provided = module.homeFragmentPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeFragmentPresenter> create(FragmentModule module) {
    return new FragmentModule_HomeFragmentPresenterFactory(module);
  }
}
