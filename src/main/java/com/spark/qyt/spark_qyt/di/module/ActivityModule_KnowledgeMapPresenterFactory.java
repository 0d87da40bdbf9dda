/*
 * Serves KnowledgeMapPresenter to Dagger-style components by delegating Factory.get() to
 * ActivityModule.knowledgeMapPresenter(); the module is fixed when the factory is built by the
 * constructor or create().
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.knowledgemap.KnowledgeMapPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.knowledgeMapPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_KnowledgeMapPresenterFactory implements Factory<KnowledgeMapPresenter> {
  private final ActivityModule module;

  public ActivityModule_KnowledgeMapPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KnowledgeMapPresenter get() {
    // Nothing is cached, so each get() invokes the module method again and sharing of presenters
    // is up to that method.
    KnowledgeMapPresenter provided = module.knowledgeMapPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<KnowledgeMapPresenter> create(ActivityModule module) {
    return new ActivityModule_KnowledgeMapPresenterFactory(module);
  }
}
