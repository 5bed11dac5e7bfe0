/*
 * Produces RingtoneDataHelper objects for Dagger, each constructed with the Context fetched from
 * the provider when get() runs.
 */
package com.jalberio.musicalarmclock.media.music.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingtoneDataHelper_Factory implements Factory<RingtoneDataHelper> {
  private final Provider<Context> contextProvider;

  public RingtoneDataHelper_Factory(Provider<Context> contextProvider) {
    // This applies only when assertions are enabled; without them a null provider fails on the
    // first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RingtoneDataHelper get() {
    return new RingtoneDataHelper(contextProvider.get());
  }

  public static Factory<RingtoneDataHelper> create(Provider<Context> contextProvider) {
    return new RingtoneDataHelper_Factory(contextProvider);
  }
}
