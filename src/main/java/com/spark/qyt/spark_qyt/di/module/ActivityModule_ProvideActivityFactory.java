/*
 * Supplies an Activity to injection code through Factory.get() by returning what
 * ActivityModule.provideActivity() gives, after confirming it is non-null.
 */
package com.spark.qyt.spark_qyt.di.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.provideActivity(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    // If provideActivity() yields null, get() throws here, so anything injected with this Activity
    // never sees null from this provider.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }
}
