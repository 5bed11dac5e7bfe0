/*
 * Supplies the system Vibrator, which the module fetches from the application through
 * getSystemService and casts. Each get() repeats the lookup, and a null result becomes a
 * NullPointerException carrying the fixed message.
 */
package com.jalberio.musicalarmclock.di.modules;

import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The system Vibrator.
 */
public final class ApplicationModule_ProvideVibratorFactory implements Factory<Vibrator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideVibratorFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Vibrator get() {
    return Preconditions.checkNotNull(
        module.provideVibrator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, returning the result typed as Factory.
   */
  public static Factory<Vibrator> create(ApplicationModule module) {
    return new ApplicationModule_ProvideVibratorFactory(module);
  }
}
