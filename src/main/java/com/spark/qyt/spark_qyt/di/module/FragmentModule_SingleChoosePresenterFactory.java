/*
 * Supplies SingleChoosePresenter to Dagger: create() builds the factory around a FragmentModule
 * and each get() returns that module's singleChoosePresenter() after a null check.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.answerfragment.SingleChoosePresenter;

import dagger.internal.Factory;

/**
 * Provides FragmentModule.singleChoosePresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class FragmentModule_SingleChoosePresenterFactory implements Factory<SingleChoosePresenter> {
  private final FragmentModule module;

  public FragmentModule_SingleChoosePresenterFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SingleChoosePresenter get() {
    SingleChoosePresenter provided = module.singleChoosePresenter();
    // Rejects null so an injected field is never left empty; the failure appears during injection
    // itself, which points straight at the module.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SingleChoosePresenter> create(FragmentModule module) {
    return new FragmentModule_SingleChoosePresenterFactory(module);
  }
}
