/*
 * Builds a SpotifyRepository for Dagger: each get() call takes a SpotifyRepositoryDelegate from
 * the stored provider and passes it to a new repository.
 */
package com.jalberio.musicalarmclock.model.repository;

import com.jalberio.musicalarmclock.model.repository.base.SpotifyRepositoryDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyRepository_Factory implements Factory<SpotifyRepository> {
  private final Provider<SpotifyRepositoryDelegate> spotifyRepositoryDelegateProvider;

  public SpotifyRepository_Factory(
      Provider<SpotifyRepositoryDelegate> spotifyRepositoryDelegateProvider) {
    // This check runs only when assertions are enabled; a null provider otherwise fails later, at
    // the first get().
    assert spotifyRepositoryDelegateProvider != null;
    this.spotifyRepositoryDelegateProvider = spotifyRepositoryDelegateProvider;
  }

  @Override
  public SpotifyRepository get() {
    return new SpotifyRepository(spotifyRepositoryDelegateProvider.get());
  }

  public static Factory<SpotifyRepository> create(
      Provider<SpotifyRepositoryDelegate> spotifyRepositoryDelegateProvider) {
    return new SpotifyRepository_Factory(spotifyRepositoryDelegateProvider);
  }
}
