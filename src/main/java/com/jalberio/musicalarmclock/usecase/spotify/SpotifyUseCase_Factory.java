/*
 * Supplies SpotifyUseCase objects: the constructor keeps a Provider of SpotifyRepository, and
 * get() asks it for a repository each time and builds a new use case around it.
 */
package com.jalberio.musicalarmclock.usecase.spotify;

import com.jalberio.musicalarmclock.model.repository.SpotifyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyUseCase_Factory implements Factory<SpotifyUseCase> {
  private final Provider<SpotifyRepository> spotifyRepositoryProvider;

  public SpotifyUseCase_Factory(Provider<SpotifyRepository> spotifyRepositoryProvider) {
    assert spotifyRepositoryProvider != null;
    this.spotifyRepositoryProvider = spotifyRepositoryProvider;
  }

  @Override
  public SpotifyUseCase get() {
    return new SpotifyUseCase(spotifyRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor directly.
   */
  public static Factory<SpotifyUseCase> create(
      Provider<SpotifyRepository> spotifyRepositoryProvider) {
    return new SpotifyUseCase_Factory(spotifyRepositoryProvider);
  }
}
