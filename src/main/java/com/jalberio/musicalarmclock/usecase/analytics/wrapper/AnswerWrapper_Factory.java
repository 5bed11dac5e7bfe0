/*
 * Supplies AnswerWrapper instances to the injector: create() or the constructor captures a
 * Provider of Answers, and get() pulls one Answers object from it per call to build a fresh
 * wrapper.
 */
package com.jalberio.musicalarmclock.usecase.analytics.wrapper;

import com.crashlytics.android.answers.Answers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnswerWrapper_Factory implements Factory<AnswerWrapper> {
  private final Provider<Answers> answersProvider;

  public AnswerWrapper_Factory(Provider<Answers> answersProvider) {
    assert answersProvider != null;
    this.answersProvider = answersProvider;
  }

  @Override
  public AnswerWrapper get() {
    return new AnswerWrapper(answersProvider.get());
  }

  public static Factory<AnswerWrapper> create(Provider<Answers> answersProvider) {
    return new AnswerWrapper_Factory(answersProvider);
  }
}
