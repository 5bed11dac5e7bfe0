/*
 * Creates AlarmDBHelper objects that wrap a RealmConverter supplied by a Provider. The converter
 * is resolved only when get() runs, and again on every call.
 */
package com.jalberio.musicalarmclock.usecase.alarm.data;

import com.jalberio.musicalarmclock.model.entities.RealmConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmDBHelper_Factory implements Factory<AlarmDBHelper> {
  private final Provider<RealmConverter> realmConverterProvider;

  public AlarmDBHelper_Factory(Provider<RealmConverter> realmConverterProvider) {
    assert realmConverterProvider != null;
    this.realmConverterProvider = realmConverterProvider;
  }

  @Override
  public AlarmDBHelper get() {
    // A new helper is returned each time, whatever the provider gives back.
    return new AlarmDBHelper(realmConverterProvider.get());
  }

  public static Factory<AlarmDBHelper> create(Provider<RealmConverter> realmConverterProvider) {
    return new AlarmDBHelper_Factory(realmConverterProvider);
  }
}
