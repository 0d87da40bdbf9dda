/*
 * Delegates Factory<DoExercisesPresenter>.get() to ActivityModule.doExercisesPresenter(), giving
 * injection code a uniform way to request this presenter from one module instance fixed at
 * construction.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.doexercises.DoExercisesPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.doExercisesPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_DoExercisesPresenterFactory implements Factory<DoExercisesPresenter> {
  private final ActivityModule module;

  public ActivityModule_DoExercisesPresenterFactory(ActivityModule module) {
    // Only checked when the JVM runs with assertions enabled; without them a null module is
    // accepted and get() then throws NullPointerException on the method call.
    assert module != null;
    this.module = module;
  }

  @Override
  public DoExercisesPresenter get() {
    DoExercisesPresenter provided = module.doExercisesPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DoExercisesPresenter> create(ActivityModule module) {
    return new ActivityModule_DoExercisesPresenterFactory(module);
  }
}
