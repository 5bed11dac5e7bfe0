/*
 * Builds SpotifyTokenUseCase objects for the injector from three providers: the Spotify
 * repository, the Spotify auth repository and the state recorder. The constructor stores the
 * providers, and every get() call fetches one object from each, in that order, and hands them to a
 * new use case.
 */
package com.jalberio.musicalarmclock.usecase.spotify;

import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyStateRecorder;
import com.jalberio.musicalarmclock.model.repository.SpotifyAuthRepository;
import com.jalberio.musicalarmclock.model.repository.SpotifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyTokenUseCase_Factory implements Factory<SpotifyTokenUseCase> {
  private final Provider<SpotifyRepository> spotifyRepositoryProvider;

  private final Provider<SpotifyAuthRepository> spotifyAuthRepositoryProvider;

  private final Provider<SpotifyStateRecorder> spotifyStateRecorderProvider;

  public SpotifyTokenUseCase_Factory(
      Provider<SpotifyRepository> spotifyRepositoryProvider,
      Provider<SpotifyAuthRepository> spotifyAuthRepositoryProvider,
      Provider<SpotifyStateRecorder> spotifyStateRecorderProvider) {
    // Each assert checks only when assertions are enabled at runtime; the field assignments happen
    // either way.
    assert spotifyRepositoryProvider != null;
    this.spotifyRepositoryProvider = spotifyRepositoryProvider;
    assert spotifyAuthRepositoryProvider != null;
    this.spotifyAuthRepositoryProvider = spotifyAuthRepositoryProvider;
    assert spotifyStateRecorderProvider != null;
    this.spotifyStateRecorderProvider = spotifyStateRecorderProvider;
  }

  @Override
  public SpotifyTokenUseCase get() {
    // Arguments follow the SpotifyTokenUseCase constructor's order: repository, auth repository,
    // then state recorder. The three types differ, so a swapped order would not compile.
    return new SpotifyTokenUseCase(
        spotifyRepositoryProvider.get(),
        spotifyAuthRepositoryProvider.get(),
        spotifyStateRecorderProvider.get());
  }

  public static Factory<SpotifyTokenUseCase> create(
      Provider<SpotifyRepository> spotifyRepositoryProvider,
      Provider<SpotifyAuthRepository> spotifyAuthRepositoryProvider,
      Provider<SpotifyStateRecorder> spotifyStateRecorderProvider) {
    return new SpotifyTokenUseCase_Factory(
        spotifyRepositoryProvider, spotifyAuthRepositoryProvider, spotifyStateRecorderProvider);
  }
}
