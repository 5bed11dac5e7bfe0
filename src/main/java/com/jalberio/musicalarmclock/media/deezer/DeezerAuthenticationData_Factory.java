/*
 * Creates DeezerAuthenticationData for Dagger, passing the Context obtained from its provider each
 * time get() runs, so every call yields a separate object.
 */
package com.jalberio.musicalarmclock.media.deezer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeezerAuthenticationData_Factory implements Factory<DeezerAuthenticationData> {
  private final Provider<Context> contextProvider;

  public DeezerAuthenticationData_Factory(Provider<Context> contextProvider) {
    // This check applies only when assertions are enabled; otherwise a null provider surfaces as a
    // NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeezerAuthenticationData get() {
    return new DeezerAuthenticationData(contextProvider.get());
  }

  public static Factory<DeezerAuthenticationData> create(Provider<Context> contextProvider) {
    return new DeezerAuthenticationData_Factory(contextProvider);
  }
}
