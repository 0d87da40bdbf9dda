/*
 * Lets injection code obtain an ItemPresenter by calling Factory.get(), which asks the wrapped
 * ActivityModule for one through itemPresenter().
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.abilityitem.ItemPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.itemPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_ItemPresenterFactory implements Factory<ItemPresenter> {
  private final ActivityModule module;

  public ActivityModule_ItemPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ItemPresenter get() {
    ItemPresenter provided = module.itemPresenter();
    // Guards the non-@Nullable contract: if itemPresenter() returns null, get() throws
    // NullPointerException with a fixed message instead of returning it to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemPresenter> create(ActivityModule module) {
    return new ActivityModule_ItemPresenterFactory(module);
  }
}
