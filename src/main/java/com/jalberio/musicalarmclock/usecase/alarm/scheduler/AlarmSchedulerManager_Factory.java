/*
 * Builds AlarmSchedulerManager objects around an AlarmScheduler, which is fetched from its
 * Provider each time get() is called.
 */
package com.jalberio.musicalarmclock.usecase.alarm.scheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmSchedulerManager_Factory implements Factory<AlarmSchedulerManager> {
  private final Provider<AlarmScheduler> alarmSchedulerProvider;

  public AlarmSchedulerManager_Factory(Provider<AlarmScheduler> alarmSchedulerProvider) {
    assert alarmSchedulerProvider != null;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
  }

  @Override
  public AlarmSchedulerManager get() {
    // A new manager is constructed per call, so any state it holds is not shared between calls
    // unless the graph caches it.
    return new AlarmSchedulerManager(alarmSchedulerProvider.get());
  }

  public static Factory<AlarmSchedulerManager> create(
      Provider<AlarmScheduler> alarmSchedulerProvider) {
    return new AlarmSchedulerManager_Factory(alarmSchedulerProvider);
  }
}
