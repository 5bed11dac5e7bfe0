/*
 * Builds AlarmActionsManager objects from ten Providers, one for each constructor argument. The
 * factory keeps the providers for its whole lifetime and asks every one of them again on each
 * get() call. Whether two managers share the same media player, notification, service or other
 * collaborator therefore depends on how those providers are bound elsewhere. create() is the
 * static entry point that wraps the providers in a new factory.
 */
package com.jalberio.musicalarmclock.service.alarm;

import android.app.Service;

import com.jalberio.musicalarmclock.ToastHelper;
import com.jalberio.musicalarmclock.media.MediaPlayerManager;
import com.jalberio.musicalarmclock.rx.RxSchedulers;
import com.jalberio.musicalarmclock.service.alarm.config.AlarmNotification;
import com.jalberio.musicalarmclock.service.alarm.config.AlarmVibration;
import com.jalberio.musicalarmclock.service.alarm.config.DismissSubject;
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager;
import com.jalberio.musicalarmclock.usecase.alarm.scheduler.AlarmSchedulerManager;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmActionsManager_Factory implements Factory<AlarmActionsManager> {
  private final Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private final Provider<AlarmNotification> alarmNotificationProvider;

  private final Provider<AlarmVibration> alarmVibrationProvider;

  private final Provider<AlarmDataManager> alarmDataManagerProvider;

  private final Provider<AlarmSchedulerManager> alarmSchedulerManagerProvider;

  private final Provider<DismissSubject> dismissSubjectProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  /**
   * The Android Service comes from the dependency graph like every other argument. This factory
   * never creates one itself.
   */
  private final Provider<Service> serviceProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AlarmActionsManager_Factory(
      Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      Provider<AlarmNotification> alarmNotificationProvider,
      Provider<AlarmVibration> alarmVibrationProvider,
      Provider<AlarmDataManager> alarmDataManagerProvider,
      Provider<AlarmSchedulerManager> alarmSchedulerManagerProvider,
      Provider<DismissSubject> dismissSubjectProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These asserts run only when Java assertions are enabled. Without them a null provider is
    // stored silently and surfaces later as a NullPointerException inside get().
    assert mediaPlayerManagerProvider != null;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
    assert alarmNotificationProvider != null;
    this.alarmNotificationProvider = alarmNotificationProvider;
    assert alarmVibrationProvider != null;
    this.alarmVibrationProvider = alarmVibrationProvider;
    assert alarmDataManagerProvider != null;
    this.alarmDataManagerProvider = alarmDataManagerProvider;
    assert alarmSchedulerManagerProvider != null;
    this.alarmSchedulerManagerProvider = alarmSchedulerManagerProvider;
    assert dismissSubjectProvider != null;
    this.dismissSubjectProvider = dismissSubjectProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert rxSchedulersProvider != null;
    this.rxSchedulersProvider = rxSchedulersProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AlarmActionsManager get() {
    // The ten providers are resolved left to right, and one that throws stops construction before
    // the later ones are asked. Each argument type appears only once, so if this list falls out of
    // step with the constructor it fails to compile rather than passing swapped dependencies.
    return new AlarmActionsManager(
        mediaPlayerManagerProvider.get(),
        alarmNotificationProvider.get(),
        alarmVibrationProvider.get(),
        alarmDataManagerProvider.get(),
        alarmSchedulerManagerProvider.get(),
        dismissSubjectProvider.get(),
        toastHelperProvider.get(),
        serviceProvider.get(),
        rxSchedulersProvider.get(),
        analyticsManagerProvider.get());
  }

  /**
   * This matches the constructor but returns the Factory interface type, so callers depend only on
   * that interface.
   */
  public static Factory<AlarmActionsManager> create(
      Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      Provider<AlarmNotification> alarmNotificationProvider,
      Provider<AlarmVibration> alarmVibrationProvider,
      Provider<AlarmDataManager> alarmDataManagerProvider,
      Provider<AlarmSchedulerManager> alarmSchedulerManagerProvider,
      Provider<DismissSubject> dismissSubjectProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<Service> serviceProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AlarmActionsManager_Factory(
        mediaPlayerManagerProvider,
        alarmNotificationProvider,
        alarmVibrationProvider,
        alarmDataManagerProvider,
        alarmSchedulerManagerProvider,
        dismissSubjectProvider,
        toastHelperProvider,
        serviceProvider,
        rxSchedulersProvider,
        analyticsManagerProvider);
  }
}
