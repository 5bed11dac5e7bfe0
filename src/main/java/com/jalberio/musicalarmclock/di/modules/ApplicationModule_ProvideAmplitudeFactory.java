/*
 * Supplies the Amplitude client from ApplicationModule.provideAmplitude. Each get() calls the
 * module again, but the module answers from a lazy property. So every call yields the same client,
 * and only the first call pays for its setup.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Amplitude client, initialised by the module.
 */
public final class ApplicationModule_ProvideAmplitudeFactory implements Factory<AmplitudeClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAmplitudeFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AmplitudeClient get() {
    return Preconditions.checkNotNull(
        module.provideAmplitude(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AmplitudeClient> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAmplitudeFactory(module);
  }
}
