/*
 * Supplies AlarmNotification objects built from a NotificationManager, the AlarmApplication and an
 * IntentCreator, each taken from its own Provider. Holding providers rather than values means none
 * of the three is resolved until get() is called. Every call to get() asks all three providers
 * again, so sharing between notifications depends on how they are bound.
 */
package com.jalberio.musicalarmclock.service.alarm.config;

import android.app.NotificationManager;

import com.jalberio.musicalarmclock.AlarmApplication;
import com.jalberio.musicalarmclock.IntentCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmNotification_Factory implements Factory<AlarmNotification> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AlarmApplication> alarmApplicationProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  public AlarmNotification_Factory(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AlarmApplication> alarmApplicationProvider,
      Provider<IntentCreator> intentCreatorProvider) {
    // The null checks apply only when assertions are enabled, so a null provider otherwise fails
    // on first use in get().
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert alarmApplicationProvider != null;
    this.alarmApplicationProvider = alarmApplicationProvider;
    assert intentCreatorProvider != null;
    this.intentCreatorProvider = intentCreatorProvider;
  }

  @Override
  public AlarmNotification get() {
    // Arguments follow the constructor order: notification manager, then application, then intent
    // creator.
    return new AlarmNotification(
        notificationManagerProvider.get(),
        alarmApplicationProvider.get(),
        intentCreatorProvider.get());
  }

  /**
   * This is a static shortcut for the constructor, typed as the Factory interface.
   */
  public static Factory<AlarmNotification> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AlarmApplication> alarmApplicationProvider,
      Provider<IntentCreator> intentCreatorProvider) {
    return new AlarmNotification_Factory(
        notificationManagerProvider, alarmApplicationProvider, intentCreatorProvider);
  }
}
