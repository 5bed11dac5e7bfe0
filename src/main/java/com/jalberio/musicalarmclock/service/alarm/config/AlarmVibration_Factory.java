/*
 * Produces AlarmVibration objects around a Vibrator that is drawn from its Provider on each get()
 * call, not when the factory is built.
 */
package com.jalberio.musicalarmclock.service.alarm.config;

import android.os.Vibrator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmVibration_Factory implements Factory<AlarmVibration> {
  private final Provider<Vibrator> vibratorProvider;

  public AlarmVibration_Factory(Provider<Vibrator> vibratorProvider) {
    assert vibratorProvider != null;
    this.vibratorProvider = vibratorProvider;
  }

  @Override
  public AlarmVibration get() {
    // Every call returns a new AlarmVibration, even if the provider hands back the same Vibrator.
    return new AlarmVibration(vibratorProvider.get());
  }

  public static Factory<AlarmVibration> create(Provider<Vibrator> vibratorProvider) {
    return new AlarmVibration_Factory(vibratorProvider);
  }
}
