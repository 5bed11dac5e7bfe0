/*
 * Supplies FirebaseAnalyticsWrapper instances: the factory holds a Provider of FirebaseAnalytics
 * and, on each get(), fetches an analytics object from it and wraps it in a new
 * FirebaseAnalyticsWrapper.
 */
package com.jalberio.musicalarmclock.usecase.analytics.wrapper;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseAnalyticsWrapper_Factory implements Factory<FirebaseAnalyticsWrapper> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FirebaseAnalyticsWrapper_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // The null check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and get() throws a NullPointerException.
    assert firebaseAnalyticsProvider != null;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FirebaseAnalyticsWrapper get() {
    return new FirebaseAnalyticsWrapper(firebaseAnalyticsProvider.get());
  }

  public static Factory<FirebaseAnalyticsWrapper> create(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FirebaseAnalyticsWrapper_Factory(firebaseAnalyticsProvider);
  }
}
