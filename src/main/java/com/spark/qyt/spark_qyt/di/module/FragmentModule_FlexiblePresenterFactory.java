/*
 * Supplies FlexiblePresenter to Dagger by delegating every get() to
 * FragmentModule.flexiblePresenter(), holding only the module reference.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.flexible.FlexiblePresenter;

import dagger.internal.Factory;

/**
 * Provides FragmentModule.flexiblePresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class FragmentModule_FlexiblePresenterFactory implements Factory<FlexiblePresenter> {
  private final FragmentModule module;

  public FragmentModule_FlexiblePresenterFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FlexiblePresenter get() {
    FlexiblePresenter provided = module.flexiblePresenter();
    // Turns a null from the module into a NullPointerException at the point of injection instead
    // of letting a null presenter reach the fragment.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FlexiblePresenter> create(FragmentModule module) {
    return new FragmentModule_FlexiblePresenterFactory(module);
  }
}
