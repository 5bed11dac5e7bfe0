/*
 * Assembles AlarmDataManager objects from an AlarmDBHelper and an AlarmSchedulerManager, each
 * pulled from its own Provider on every get() call. AlarmSchedulerManager is also an input to
 * AlarmActionsManager, so whether the data manager and the actions manager see the same scheduler
 * instance depends on that provider's binding.
 */
package com.jalberio.musicalarmclock.usecase.alarm.data;

import com.jalberio.musicalarmclock.usecase.alarm.scheduler.AlarmSchedulerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmDataManager_Factory implements Factory<AlarmDataManager> {
  private final Provider<AlarmDBHelper> alarmDBHelperProvider;

  private final Provider<AlarmSchedulerManager> alarmSchedulerManagerProvider;

  public AlarmDataManager_Factory(
      Provider<AlarmDBHelper> alarmDBHelperProvider,
      Provider<AlarmSchedulerManager> alarmSchedulerManagerProvider) {
    // Without assertions enabled, a null provider slips through here and fails only when get() is
    // called.
    assert alarmDBHelperProvider != null;
    this.alarmDBHelperProvider = alarmDBHelperProvider;
    assert alarmSchedulerManagerProvider != null;
    this.alarmSchedulerManagerProvider = alarmSchedulerManagerProvider;
  }

  @Override
  public AlarmDataManager get() {
    // The database helper is resolved before the scheduler manager, following the constructor's
    // argument order.
    return new AlarmDataManager(
        alarmDBHelperProvider.get(), alarmSchedulerManagerProvider.get());
  }

  public static Factory<AlarmDataManager> create(
      Provider<AlarmDBHelper> alarmDBHelperProvider,
      Provider<AlarmSchedulerManager> alarmSchedulerManagerProvider) {
    return new AlarmDataManager_Factory(alarmDBHelperProvider, alarmSchedulerManagerProvider);
  }
}
