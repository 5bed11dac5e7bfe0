/*
 * Builds MusicAudioManager instances for Dagger, reading an AudioManager from the injected
 * provider each time get() is called rather than when the factory is constructed.
 */
package com.jalberio.musicalarmclock.media;

import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicAudioManager_Factory implements Factory<MusicAudioManager> {
  private final Provider<AudioManager> audioManagerProvider;

  public MusicAudioManager_Factory(Provider<AudioManager> audioManagerProvider) {
    // This assert runs only when assertions are enabled, so otherwise a null provider fails later,
    // inside get().
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public MusicAudioManager get() {
    return new MusicAudioManager(audioManagerProvider.get());
  }

  public static Factory<MusicAudioManager> create(Provider<AudioManager> audioManagerProvider) {
    return new MusicAudioManager_Factory(audioManagerProvider);
  }
}
