/*
 * Supplies the Answers client through ApplicationModule.provideAnswer, which returns
 * Answers.getInstance() on each call. get() adds only a null check, which turns a null result into
 * a NullPointerException with the fixed message.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.crashlytics.android.answers.Answers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Answers client.
 */
public final class ApplicationModule_ProvideAnswerFactory implements Factory<Answers> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAnswerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Answers get() {
    return Preconditions.checkNotNull(
        module.provideAnswer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Answers> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnswerFactory(module);
  }
}
