/*
 * Supplies DeezerPlayer instances for dependency injection. It holds four providers, and each
 * get() asks every provider for a value and passes the values, in constructor order, to a new
 * DeezerPlayer. The static create builds the factory from the same four providers, so the graph
 * that wires it owns the providers and the factory only reads them.
 */
package com.jalberio.musicalarmclock.media.music.player;

import com.jalberio.musicalarmclock.AlarmApplication;
import com.jalberio.musicalarmclock.media.MusicAudioManager;
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationData;
import com.jalberio.musicalarmclock.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DeezerPlayer on every get().
 */
public final class DeezerPlayer_Factory implements Factory<DeezerPlayer> {
  private final Provider<AlarmApplication> applicationProvider;

  private final Provider<MusicAudioManager> audioManagerProvider;

  private final Provider<DeezerAuthenticationData> authenticationDataProvider;

  private final Provider<RxSchedulers> schedulerProvider;

  public DeezerPlayer_Factory(
      Provider<AlarmApplication> applicationProvider,
      Provider<MusicAudioManager> audioManagerProvider,
      Provider<DeezerAuthenticationData> authenticationDataProvider,
      Provider<RxSchedulers> schedulerProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails with a NullPointerException at the first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert audioManagerProvider != null;
    this.audioManagerProvider = audioManagerProvider;
    assert authenticationDataProvider != null;
    this.authenticationDataProvider = authenticationDataProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeezerPlayer get() {
    // Java evaluates arguments left to right, so the providers are asked in field order on each
    // call.
    return new DeezerPlayer(
        applicationProvider.get(),
        audioManagerProvider.get(),
        authenticationDataProvider.get(),
        schedulerProvider.get());
  }

  public static Factory<DeezerPlayer> create(
      Provider<AlarmApplication> applicationProvider,
      Provider<MusicAudioManager> audioManagerProvider,
      Provider<DeezerAuthenticationData> authenticationDataProvider,
      Provider<RxSchedulers> schedulerProvider) {
    return new DeezerPlayer_Factory(
        applicationProvider,
        audioManagerProvider,
        authenticationDataProvider,
        schedulerProvider);
  }
}
