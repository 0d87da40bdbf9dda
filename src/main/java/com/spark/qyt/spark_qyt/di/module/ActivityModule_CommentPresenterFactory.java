/*
 * Exposes ActivityModule.commentPresenter() as a Factory<CommentPresenter>, the form injection
 * code uses to request objects without knowing which module method builds them.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.comment.CommentPresenter;

import dagger.internal.Factory;

/**
 * Provides ActivityModule.commentPresenter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class ActivityModule_CommentPresenterFactory implements Factory<CommentPresenter> {
  private final ActivityModule module;

  public ActivityModule_CommentPresenterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CommentPresenter get() {
    CommentPresenter provided = module.commentPresenter();
    // Rejects a null presenter with NullPointerException, keeping the contract that get() returns
    // non-null for a method not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CommentPresenter> create(ActivityModule module) {
    return new ActivityModule_CommentPresenterFactory(module);
  }
}
