/*
 * Supplies ParsingPresnter to Dagger from the wrapped FragmentModule, calling parsingPresnter() on
 * every get() and keeping no instance between calls.
 */
package com.spark.qyt.spark_qyt.di.module;

import com.spark.qyt.spark_qyt.ui.wrongparsing.ParsingPresnter;

import dagger.internal.Factory;

/**
 * Provides FragmentModule.parsingPresnter(), in the form Dagger 2.0.2 generates; checked in
 * because no annotation processor runs.
 */
public final class FragmentModule_ParsingPresnterFactory implements Factory<ParsingPresnter> {
  private final FragmentModule module;

  public FragmentModule_ParsingPresnterFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ParsingPresnter get() {
    ParsingPresnter provided = module.parsingPresnter();
    // A null result is rejected with a NullPointerException so injection fails at once rather than
    // leaving the field empty.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ParsingPresnter> create(FragmentModule module) {
    return new FragmentModule_ParsingPresnterFactory(module);
  }
}
