/*
 * Builds a SpotifyPlaylistPlayer for Dagger from two providers that the factory keeps. Each get()
 * call asks the SpotifyManager provider first and then the SpotifyUseCase provider, and hands both
 * results to a new player.
 */
package com.jalberio.musicalarmclock.media.spotify.wrapper;

import com.jalberio.musicalarmclock.media.spotify.player.SpotifyManager;
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyPlaylistPlayer_Factory implements Factory<SpotifyPlaylistPlayer> {
  private final Provider<SpotifyManager> spotifyManagerProvider;

  private final Provider<SpotifyUseCase> spotifyUseCaseProvider;

  public SpotifyPlaylistPlayer_Factory(
      Provider<SpotifyManager> spotifyManagerProvider,
      Provider<SpotifyUseCase> spotifyUseCaseProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and the
    // NullPointerException comes at the first get() instead.
    assert spotifyManagerProvider != null;
    this.spotifyManagerProvider = spotifyManagerProvider;
    assert spotifyUseCaseProvider != null;
    this.spotifyUseCaseProvider = spotifyUseCaseProvider;
  }

  @Override
  public SpotifyPlaylistPlayer get() {
    return new SpotifyPlaylistPlayer(spotifyManagerProvider.get(), spotifyUseCaseProvider.get());
  }

  public static Factory<SpotifyPlaylistPlayer> create(
      Provider<SpotifyManager> spotifyManagerProvider,
      Provider<SpotifyUseCase> spotifyUseCaseProvider) {
    return new SpotifyPlaylistPlayer_Factory(spotifyManagerProvider, spotifyUseCaseProvider);
  }
}
