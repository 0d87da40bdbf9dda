/*
 * Wraps ActivityModule.personalInfoPresenter() as a Factory<PersonalInfoPresenter>, letting
 * injection code request this presenter without calling the module directly; the result passes a
 * null check first.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.personalinfo.PersonalInfoPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.personalInfoPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_PersonalInfoPresenterFactory implements Factory<PersonalInfoPresenter> {
  private final ActivityModule module;

  public ActivityModule_PersonalInfoPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonalInfoPresenter get() {
    PersonalInfoPresenter provided = module.personalInfoPresenter();
    // Enforces that a non-@Nullable provider never yields null: a null from the module becomes a
    // NullPointerException thrown from get() with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PersonalInfoPresenter> create(ActivityModule module) {
    return new ActivityModule_PersonalInfoPresenterFactory(module);
  }
}
