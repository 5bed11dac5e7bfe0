/*
 * Sets an AlarmService's alarm actions manager field from a provider, either through an injector
 * instance or through the static helper.
 */
package com.jalberio.musicalarmclock.service.alarm;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The system creates the service, so its actions manager is set into its field after creation.
 */
public final class AlarmService_MembersInjector implements MembersInjector<AlarmService> {
  private final Provider<AlarmActionsManager> alarmActionsManagerProvider;

  public AlarmService_MembersInjector(Provider<AlarmActionsManager> alarmActionsManagerProvider) {
    assert alarmActionsManagerProvider != null;
    this.alarmActionsManagerProvider = alarmActionsManagerProvider;
  }

  public static MembersInjector<AlarmService> create(
      Provider<AlarmActionsManager> alarmActionsManagerProvider) {
    return new AlarmService_MembersInjector(alarmActionsManagerProvider);
  }

  @Override
  public void injectMembers(AlarmService instance) {
    // Rejects a null service with a clear message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.alarmActionsManager = alarmActionsManagerProvider.get();
  }

  /**
   * Static variant for use without an injector instance; it has no null check of its own, so a
   * null service throws a NullPointerException at the assignment.
   */
  public static void injectAlarmActionsManager(
      AlarmService instance, Provider<AlarmActionsManager> alarmActionsManagerProvider) {
    instance.alarmActionsManager = alarmActionsManagerProvider.get();
  }
}
