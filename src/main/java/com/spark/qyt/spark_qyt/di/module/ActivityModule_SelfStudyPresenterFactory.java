/*
 * Serves SelfStudyPresenter to Dagger-style components: the constructor captures an
 * ActivityModule, and get() asks its selfStudyPresenter() method for a presenter and returns it
 * once proven non-null.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.selfstudy.SelfStudyPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.selfStudyPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_SelfStudyPresenterFactory implements Factory<SelfStudyPresenter> {
  private final ActivityModule module;

  public ActivityModule_SelfStudyPresenterFactory(ActivityModule module) {
    // Enforced only with assertions enabled; without them a null module is stored and get() later
    // throws NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public SelfStudyPresenter get() {
    SelfStudyPresenter provided = module.selfStudyPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SelfStudyPresenter> create(ActivityModule module) {
    return new ActivityModule_SelfStudyPresenterFactory(module);
  }
}
