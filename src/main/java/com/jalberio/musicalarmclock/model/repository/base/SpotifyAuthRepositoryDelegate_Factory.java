/*
 * Builds a SpotifyAuthRepositoryDelegate for Dagger: each get() call asks the stored provider for
 * a RepositoryDelegate and passes it to a new delegate.
 */
package com.jalberio.musicalarmclock.model.repository.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyAuthRepositoryDelegate_Factory
    implements Factory<SpotifyAuthRepositoryDelegate> {
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  public SpotifyAuthRepositoryDelegate_Factory(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    // This check runs only when assertions are enabled; without them a null provider is stored and
    // fails at the first get().
    assert repositoryDelegateProvider != null;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public SpotifyAuthRepositoryDelegate get() {
    return new SpotifyAuthRepositoryDelegate(repositoryDelegateProvider.get());
  }

  public static Factory<SpotifyAuthRepositoryDelegate> create(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new SpotifyAuthRepositoryDelegate_Factory(repositoryDelegateProvider);
  }
}
