/*
 * Supplies DeezerAuthenticationData by calling ApplicationModule.provideDeezerAuthenticationData,
 * which constructs one from the application. The module's provider is unscoped. Unless a component
 * caches this factory, separate injection sites get separate objects that share only the
 * application passed in. A null result is rejected.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new DeezerAuthenticationData on every get().
 */
public final class ApplicationModule_ProvideDeezerAuthenticationDataFactory implements Factory<DeezerAuthenticationData> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDeezerAuthenticationDataFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DeezerAuthenticationData get() {
    return Preconditions.checkNotNull(
        module.provideDeezerAuthenticationData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeezerAuthenticationData> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDeezerAuthenticationDataFactory(module);
  }
}
