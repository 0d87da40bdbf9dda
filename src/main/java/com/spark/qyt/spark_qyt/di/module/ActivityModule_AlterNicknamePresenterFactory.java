/*
 * Bridges ActivityModule to Dagger's Factory contract for AlterNicknamePresenter: the module is
 * captured once at construction, and each get() call asks it again for a presenter.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.altername.AlterNicknamePresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.alterNicknamePresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_AlterNicknamePresenterFactory implements Factory<AlterNicknamePresenter> {
  private final ActivityModule module;

  public ActivityModule_AlterNicknamePresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlterNicknamePresenter get() {
    // No caching happens here, so whether repeated get() calls share one presenter is decided by
    // module.alterNicknamePresenter().
    AlterNicknamePresenter provided = module.alterNicknamePresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AlterNicknamePresenter> create(ActivityModule module) {
    return new ActivityModule_AlterNicknamePresenterFactory(module);
  }
}
