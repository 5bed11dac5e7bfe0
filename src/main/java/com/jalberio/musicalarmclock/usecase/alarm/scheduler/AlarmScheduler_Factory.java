/*
 * Creates AlarmScheduler objects from the platform AlarmManager and an IntentCreator, each
 * resolved from its Provider at get() time. IntentCreator is also an input to AlarmNotification,
 * so the scheduler and the notification may or may not share one, depending on its binding.
 */
package com.jalberio.musicalarmclock.usecase.alarm.scheduler;

import android.app.AlarmManager;

import com.jalberio.musicalarmclock.IntentCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmScheduler_Factory implements Factory<AlarmScheduler> {
  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  public AlarmScheduler_Factory(
      Provider<AlarmManager> alarmManagerProvider,
      Provider<IntentCreator> intentCreatorProvider) {
    assert alarmManagerProvider != null;
    this.alarmManagerProvider = alarmManagerProvider;
    assert intentCreatorProvider != null;
    this.intentCreatorProvider = intentCreatorProvider;
  }

  @Override
  public AlarmScheduler get() {
    // The alarm manager is resolved first, then the intent creator, in constructor order, and a
    // new scheduler comes back on every call.
    return new AlarmScheduler(alarmManagerProvider.get(), intentCreatorProvider.get());
  }

  public static Factory<AlarmScheduler> create(
      Provider<AlarmManager> alarmManagerProvider,
      Provider<IntentCreator> intentCreatorProvider) {
    return new AlarmScheduler_Factory(alarmManagerProvider, intentCreatorProvider);
  }
}
