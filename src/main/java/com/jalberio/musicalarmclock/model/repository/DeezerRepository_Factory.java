/*
 * Builds a DeezerRepository for Dagger: each get() call asks the stored provider for a
 * DeezerRepositoryDelegate and passes it to a new repository.
 */
package com.jalberio.musicalarmclock.model.repository;

import com.jalberio.musicalarmclock.model.repository.base.DeezerRepositoryDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeezerRepository_Factory implements Factory<DeezerRepository> {
  private final Provider<DeezerRepositoryDelegate> deezerRepositoryDelegateProvider;

  public DeezerRepository_Factory(
      Provider<DeezerRepositoryDelegate> deezerRepositoryDelegateProvider) {
    // This check runs only when assertions are enabled; without them a null provider is stored and
    // fails at the first get().
    assert deezerRepositoryDelegateProvider != null;
    this.deezerRepositoryDelegateProvider = deezerRepositoryDelegateProvider;
  }

  @Override
  public DeezerRepository get() {
    return new DeezerRepository(deezerRepositoryDelegateProvider.get());
  }

  public static Factory<DeezerRepository> create(
      Provider<DeezerRepositoryDelegate> deezerRepositoryDelegateProvider) {
    return new DeezerRepository_Factory(deezerRepositoryDelegateProvider);
  }
}
