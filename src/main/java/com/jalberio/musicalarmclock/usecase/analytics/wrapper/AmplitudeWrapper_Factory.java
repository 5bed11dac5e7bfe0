/*
 * Builds AmplitudeWrapper objects for dependency injection: the constructor stores a Provider of
 * AmplitudeClient, and each get() call asks that provider for a client and passes it to a new
 * wrapper.
 */
package com.jalberio.musicalarmclock.usecase.analytics.wrapper;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplitudeWrapper_Factory implements Factory<AmplitudeWrapper> {
  private final Provider<AmplitudeClient> amplitudeClientProvider;

  public AmplitudeWrapper_Factory(Provider<AmplitudeClient> amplitudeClientProvider) {
    assert amplitudeClientProvider != null;
    this.amplitudeClientProvider = amplitudeClientProvider;
  }

  @Override
  public AmplitudeWrapper get() {
    // A new wrapper is built on every call; this factory caches nothing.
    return new AmplitudeWrapper(amplitudeClientProvider.get());
  }

  public static Factory<AmplitudeWrapper> create(Provider<AmplitudeClient> amplitudeClientProvider) {
    return new AmplitudeWrapper_Factory(amplitudeClientProvider);
  }
}
