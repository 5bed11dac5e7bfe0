/*
 * Builds a DeezerRepositoryDelegate for Dagger: each get() call asks the stored provider for a
 * RepositoryDelegate and wraps it in a new delegate.
 */
package com.jalberio.musicalarmclock.model.repository.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeezerRepositoryDelegate_Factory implements Factory<DeezerRepositoryDelegate> {
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  public DeezerRepositoryDelegate_Factory(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    // This check runs only when assertions are enabled; a null provider otherwise fails at get().
    assert repositoryDelegateProvider != null;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
  }

  @Override
  public DeezerRepositoryDelegate get() {
    return new DeezerRepositoryDelegate(repositoryDelegateProvider.get());
  }

  public static Factory<DeezerRepositoryDelegate> create(
      Provider<RepositoryDelegate> repositoryDelegateProvider) {
    return new DeezerRepositoryDelegate_Factory(repositoryDelegateProvider);
  }
}
