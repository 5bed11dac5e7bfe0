/*
 * Creates a SpotifyManager for Dagger from an Application and a SpotifyWrapper, each taken from
 * its provider only when get() runs, so every call builds a new manager.
 */
package com.jalberio.musicalarmclock.media.spotify.player;

import android.app.Application;

import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyManager_Factory implements Factory<SpotifyManager> {
  private final Provider<Application> applicationProvider;
  private final Provider<SpotifyWrapper> spotifyWrapperProvider;

  public SpotifyManager_Factory(Provider<Application> applicationProvider, Provider<SpotifyWrapper> spotifyWrapperProvider) {
    // Both asserts are skipped unless assertions are enabled, so a null provider otherwise shows
    // up later as a failure in get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert spotifyWrapperProvider != null;
    this.spotifyWrapperProvider = spotifyWrapperProvider;
  }

  @Override
  public SpotifyManager get() {
    // Application comes first and the wrapper second, matching the constructor.
    return new SpotifyManager(applicationProvider.get(), spotifyWrapperProvider.get());
  }

  public static Factory<SpotifyManager> create(Provider<Application> applicationProvider, Provider<SpotifyWrapper> spotifyWrapperProvider) {
    return new SpotifyManager_Factory(applicationProvider, spotifyWrapperProvider);
  }
}
