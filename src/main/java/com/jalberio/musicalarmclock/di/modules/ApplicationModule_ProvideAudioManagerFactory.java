/*
 * Supplies the system AudioManager, which the module fetches from the application with
 * getSystemService and casts. Nothing is cached here: each get() repeats that lookup, and a null
 * result becomes a NullPointerException with the fixed message.
 */
package com.jalberio.musicalarmclock.di.modules;

import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The system AudioManager.
 */
public final class ApplicationModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAudioManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AudioManager get() {
    return Preconditions.checkNotNull(
        module.provideAudioManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAudioManagerFactory(module);
  }
}
