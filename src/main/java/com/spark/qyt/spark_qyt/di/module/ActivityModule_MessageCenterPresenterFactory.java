/*
 * Bridges ActivityModule and Dagger's Factory interface for MessageCenterPresenter: construction
 * captures the module, and every get() asks that module for a presenter and checks it is non-null.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.messagecenter.MessageCenterPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.messageCenterPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_MessageCenterPresenterFactory implements Factory<MessageCenterPresenter> {
  private final ActivityModule module;

  public ActivityModule_MessageCenterPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageCenterPresenter get() {
    // No result is stored here, so calling get() twice may or may not yield the same presenter,
    // depending on the module method.
    MessageCenterPresenter provided = module.messageCenterPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageCenterPresenter> create(ActivityModule module) {
    return new ActivityModule_MessageCenterPresenterFactory(module);
  }
}
