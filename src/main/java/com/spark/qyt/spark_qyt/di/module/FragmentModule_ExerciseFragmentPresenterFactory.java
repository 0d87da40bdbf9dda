/*
 * Supplies ExerciseFragmentPresenter to Dagger from a FragmentModule: each get() calls the module
 * method anew and returns its result once it is known not to be null.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.exercise.ExerciseFragmentPresenter;

import dagger.internal.Factory;

/**
 * Provides FragmentModule.exerciseFragmentPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class FragmentModule_ExerciseFragmentPresenterFactory implements Factory<ExerciseFragmentPresenter> {
  private final FragmentModule module;

  public FragmentModule_ExerciseFragmentPresenterFactory(FragmentModule module) {
    // Runs only with assertions enabled; with them off a null module is accepted and get() then
    // throws a NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public ExerciseFragmentPresenter get() {
    ExerciseFragmentPresenter provided = module.exerciseFragmentPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ExerciseFragmentPresenter> create(FragmentModule module) {
    return new FragmentModule_ExerciseFragmentPresenterFactory(module);
  }
}
