/*
 * Supplies the AnalyticsManager that ApplicationModule assembles from four wrappers, for Firebase
 * Analytics, Answers, Crashlytics and Amplitude. The five references are fixed at construction.
 * get() resolves the four wrapper providers, hands the results to provideAnalyticsManager, then
 * null-checks its answer. The module marks that provider @Singleton, so whether one manager is
 * shared depends on how the component wraps this factory, not on this class.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AmplitudeWrapper;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AnswerWrapper;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.CrashlyticsWrapper;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.FirebaseAnalyticsWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Joins the four analytics wrappers; each provider is read once per get().
 */
public final class ApplicationModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final ApplicationModule module;

  private final Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider;

  private final Provider<AnswerWrapper> answerWrapperProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  /**
   * The asserts act only with JVM assertions enabled; otherwise a null provider is stored and
   * fails later, when get() calls it.
   */
  public ApplicationModule_ProvideAnalyticsManagerFactory(
      ApplicationModule module,
      Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider,
      Provider<AnswerWrapper> answerWrapperProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    assert module != null;
    this.module = module;
    assert firebaseAnalyticsWrapperProvider != null;
    this.firebaseAnalyticsWrapperProvider = firebaseAnalyticsWrapperProvider;
    assert answerWrapperProvider != null;
    this.answerWrapperProvider = answerWrapperProvider;
    assert crashlyticsWrapperProvider != null;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    assert amplitudeWrapperProvider != null;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Argument order matches the module's parameter list, Firebase first and Amplitude last; each
    // type differs, so a mismatch would not compile.
    return Preconditions.checkNotNull(
        module.provideAnalyticsManager(firebaseAnalyticsWrapperProvider.get(), answerWrapperProvider.get(), crashlyticsWrapperProvider.get(), amplitudeWrapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsManager> create(
      ApplicationModule module,
      Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider,
      Provider<AnswerWrapper> answerWrapperProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider) {
    return new ApplicationModule_ProvideAnalyticsManagerFactory(
        module,
        firebaseAnalyticsWrapperProvider,
        answerWrapperProvider,
        crashlyticsWrapperProvider,
        amplitudeWrapperProvider);
  }
}
