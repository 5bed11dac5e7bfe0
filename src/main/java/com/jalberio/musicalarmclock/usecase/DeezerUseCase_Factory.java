/*
 * Builds DeezerUseCase objects around a DeezerRepository taken from its Provider. The repository
 * is fetched again on every get(), so whether use cases share one repository depends on how it is
 * bound.
 */
package com.jalberio.musicalarmclock.usecase;

import com.jalberio.musicalarmclock.model.repository.DeezerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeezerUseCase_Factory implements Factory<DeezerUseCase> {
  private final Provider<DeezerRepository> deezerRepositoryProvider;

  public DeezerUseCase_Factory(Provider<DeezerRepository> deezerRepositoryProvider) {
    assert deezerRepositoryProvider != null;
    this.deezerRepositoryProvider = deezerRepositoryProvider;
  }

  @Override
  public DeezerUseCase get() {
    // Each call constructs a new use case.
    return new DeezerUseCase(deezerRepositoryProvider.get());
  }

  public static Factory<DeezerUseCase> create(Provider<DeezerRepository> deezerRepositoryProvider) {
    return new DeezerUseCase_Factory(deezerRepositoryProvider);
  }
}
