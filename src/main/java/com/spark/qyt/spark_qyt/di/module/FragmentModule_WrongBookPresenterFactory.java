/*
 * Supplies WrongBookPresenter to Dagger by forwarding each get() to
 * FragmentModule.wrongBookPresenter() and returning the result once checked for null. No presenter
 * is kept between calls.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.wrongbook.WrongBookPresenter;

import dagger.internal.Factory;

/**
 * Provides FragmentModule.wrongBookPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class FragmentModule_WrongBookPresenterFactory implements Factory<WrongBookPresenter> {
  private final FragmentModule module;

  public FragmentModule_WrongBookPresenterFactory(FragmentModule module) {
    // Checked only with assertions enabled; otherwise a null module goes unnoticed until get()
    // dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public WrongBookPresenter get() {
    WrongBookPresenter provided = module.wrongBookPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WrongBookPresenter> create(FragmentModule module) {
    return new FragmentModule_WrongBookPresenterFactory(module);
  }
}
