/*
 * Adapts ActivityModule to Dagger's Factory interface so the component can obtain an
 * AbilityPresenter by calling get(), which forwards to module.abilityPresenter().
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.ability.AbilityPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.abilityPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_AbilityPresenterFactory implements Factory<AbilityPresenter> {
  private final ActivityModule module;

  public ActivityModule_AbilityPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AbilityPresenter get() {
    AbilityPresenter provided = module.abilityPresenter();
    // A null from the module method is rejected here with NullPointerException, so every caller of
    // get() receives a non-null AbilityPresenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AbilityPresenter> create(ActivityModule module) {
    return new ActivityModule_AbilityPresenterFactory(module);
  }
}
