/*
 * Supplies Dagger with SpotifyStateRecorder objects, each built around the SharedPreferences
 * returned by the provider when get() is called, with a new recorder on every call.
 */
package com.jalberio.musicalarmclock.media.spotify.auth;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyStateRecorder_Factory implements Factory<SpotifyStateRecorder> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SpotifyStateRecorder_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    // This assertion-only null check is skipped unless assertions are enabled, in which case a
    // null provider fails on the first get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SpotifyStateRecorder get() {
    return new SpotifyStateRecorder(sharedPreferencesProvider.get());
  }

  public static Factory<SpotifyStateRecorder> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SpotifyStateRecorder_Factory(sharedPreferencesProvider);
  }
}
