/*
 * Supplies NotifyPresenter to Dagger; each get() calls FragmentModule.notifyPresenter() again, so
 * any sharing of one presenter between fragments depends on the module.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.notify.NotifyPresenter;

import dagger.internal.Factory;

/**
 * Provides FragmentModule.notifyPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class FragmentModule_NotifyPresenterFactory implements Factory<NotifyPresenter> {
  private final FragmentModule module;

  public FragmentModule_NotifyPresenterFactory(FragmentModule module) {
    // Enforced only under enabled assertions; with them off a null module surfaces as a
    // NullPointerException from get().
    assert module != null;
    this.module = module;
  }

  @Override
  public NotifyPresenter get() {
    NotifyPresenter provided = module.notifyPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotifyPresenter> create(FragmentModule module) {
    return new FragmentModule_NotifyPresenterFactory(module);
  }
}
