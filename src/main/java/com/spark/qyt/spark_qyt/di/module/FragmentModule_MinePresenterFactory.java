/*
 * Supplies MinePresenter to Dagger by forwarding each get() to the wrapped FragmentModule and
 * returning its result unchanged.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.mine.MinePresenter;

import dagger.internal.Factory;

/**
 * Provides FragmentModule.minePresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class FragmentModule_MinePresenterFactory implements Factory<MinePresenter> {
  private final FragmentModule module;

  public FragmentModule_MinePresenterFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MinePresenter get() {
    MinePresenter provided = module.minePresenter();
    // Null is not allowed here: the factory throws instead of handing an unset presenter to the
    // fragment being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MinePresenter> create(FragmentModule module) {
    return new FragmentModule_MinePresenterFactory(module);
  }
}
