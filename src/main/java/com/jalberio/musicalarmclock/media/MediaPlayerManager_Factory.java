/*
 * Supplies a MediaPlayerManager by calling its constructor directly, with no module method in
 * between. It draws on five providers: the music player, the Spotify player manager, the Deezer
 * player, the soft-wake delegate and the analytics manager. The providers are stored at
 * construction and read only in get(), once each per call. So each manager receives whatever
 * instances those providers hand out, shared or new. Unlike the module-based factories, get()
 * applies no null check, since a constructor cannot return null.
 */
package com.jalberio.musicalarmclock.media;

import com.jalberio.musicalarmclock.media.music.player.DeezerPlayer;
import com.jalberio.musicalarmclock.media.music.player.MusicPlayer;
import com.jalberio.musicalarmclock.media.spotify.player.SpotifyPlayerManager;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new MediaPlayerManager on every get() from the three players, the soft wake and analytics.
 */
public final class MediaPlayerManager_Factory implements Factory<MediaPlayerManager> {
  private final Provider<MusicPlayer> musicPlayerProvider;

  private final Provider<SpotifyPlayerManager> spotifyPlayerProvider;

  private final Provider<DeezerPlayer> deezerPlayerProvider;

  private final Provider<SoftWakeDelegate> softWakeDelegateProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MediaPlayerManager_Factory(
      Provider<MusicPlayer> musicPlayerProvider,
      Provider<SpotifyPlayerManager> spotifyPlayerProvider,
      Provider<DeezerPlayer> deezerPlayerProvider,
      Provider<SoftWakeDelegate> softWakeDelegateProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These asserts act only with JVM assertions enabled; without them a null provider is stored
    // and fails only when get() dereferences it.
    assert musicPlayerProvider != null;
    this.musicPlayerProvider = musicPlayerProvider;
    assert spotifyPlayerProvider != null;
    this.spotifyPlayerProvider = spotifyPlayerProvider;
    assert deezerPlayerProvider != null;
    this.deezerPlayerProvider = deezerPlayerProvider;
    assert softWakeDelegateProvider != null;
    this.softWakeDelegateProvider = softWakeDelegateProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MediaPlayerManager get() {
    // Providers are resolved left to right in the constructor's parameter order, music player
    // first and analytics last. A provider that throws stops creation before the later providers
    // are asked.
    return new MediaPlayerManager(
        musicPlayerProvider.get(),
        spotifyPlayerProvider.get(),
        deezerPlayerProvider.get(),
        softWakeDelegateProvider.get(),
        analyticsManagerProvider.get());
  }

  /**
   * Takes the same five providers, in the same order, as the constructor and returns the result
   * typed as Factory.
   */
  public static Factory<MediaPlayerManager> create(
      Provider<MusicPlayer> musicPlayerProvider,
      Provider<SpotifyPlayerManager> spotifyPlayerProvider,
      Provider<DeezerPlayer> deezerPlayerProvider,
      Provider<SoftWakeDelegate> softWakeDelegateProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MediaPlayerManager_Factory(
        musicPlayerProvider,
        spotifyPlayerProvider,
        deezerPlayerProvider,
        softWakeDelegateProvider,
        analyticsManagerProvider);
  }
}
