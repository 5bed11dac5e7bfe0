/*
 * Dagger factory that makes a new IntentCreator from the provider's Context on each get() call;
 * any sharing of one instance is up to the component's scoping.
 */
package com.jalberio.musicalarmclock;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntentCreator_Factory implements Factory<IntentCreator> {
  private final Provider<Context> contextProvider;

  public IntentCreator_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentCreator get() {
    return new IntentCreator(contextProvider.get());
  }

  public static Factory<IntentCreator> create(Provider<Context> contextProvider) {
    return new IntentCreator_Factory(contextProvider);
  }
}
