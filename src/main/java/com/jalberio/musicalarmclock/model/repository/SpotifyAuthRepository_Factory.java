/*
 * Builds a SpotifyAuthRepository for Dagger: each get() call takes a SpotifyAuthRepositoryDelegate
 * from the stored provider and passes it to a new repository.
 */
package com.jalberio.musicalarmclock.model.repository;

import com.jalberio.musicalarmclock.model.repository.base.SpotifyAuthRepositoryDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyAuthRepository_Factory implements Factory<SpotifyAuthRepository> {
  private final Provider<SpotifyAuthRepositoryDelegate> spotifyAuthRepositoryDelegateProvider;

  public SpotifyAuthRepository_Factory(
      Provider<SpotifyAuthRepositoryDelegate> spotifyAuthRepositoryDelegateProvider) {
    // This check runs only when assertions are enabled; without them a null provider is stored,
    // and the NullPointerException appears at the first get() call.
    assert spotifyAuthRepositoryDelegateProvider != null;
    this.spotifyAuthRepositoryDelegateProvider = spotifyAuthRepositoryDelegateProvider;
  }

  @Override
  public SpotifyAuthRepository get() {
    return new SpotifyAuthRepository(spotifyAuthRepositoryDelegateProvider.get());
  }

  public static Factory<SpotifyAuthRepository> create(
      Provider<SpotifyAuthRepositoryDelegate> spotifyAuthRepositoryDelegateProvider) {
    return new SpotifyAuthRepository_Factory(spotifyAuthRepositoryDelegateProvider);
  }
}
