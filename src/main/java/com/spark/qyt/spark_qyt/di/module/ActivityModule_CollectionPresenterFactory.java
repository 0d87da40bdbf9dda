/*
 * Lets Dagger-style component code obtain a CollectionPresenter by calling get() on this Factory,
 * which forwards to the wrapped ActivityModule and checks the result.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.collection.CollectionPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.collectionPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_CollectionPresenterFactory implements Factory<CollectionPresenter> {
  /**
   * Set once in the constructor and final, so every get() on this instance consults the same
   * module object and whatever state it holds.
   */
  private final ActivityModule module;

  public ActivityModule_CollectionPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CollectionPresenter get() {
    CollectionPresenter provided = module.collectionPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CollectionPresenter> create(ActivityModule module) {
    return new ActivityModule_CollectionPresenterFactory(module);
  }
}
