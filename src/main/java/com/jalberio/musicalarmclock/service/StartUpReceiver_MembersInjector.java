/*
 * Fills StartUpReceiver's data-manager field from a Provider, either through an injector instance
 * or through the static helper. The field is protected and this class sits in the same package,
 * which is what lets it assign the field directly.
 */
package com.jalberio.musicalarmclock.service;

import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartUpReceiver_MembersInjector implements MembersInjector<StartUpReceiver> {
  private final Provider<AlarmDataManager> mAlarmDataManagerProvider;

  public StartUpReceiver_MembersInjector(
      Provider<AlarmDataManager> mAlarmDataManagerProvider) {
    assert mAlarmDataManagerProvider != null;
    this.mAlarmDataManagerProvider = mAlarmDataManagerProvider;
  }

  public static MembersInjector<StartUpReceiver> create(
      Provider<AlarmDataManager> mAlarmDataManagerProvider) {
    return new StartUpReceiver_MembersInjector(mAlarmDataManagerProvider);
  }

  @Override
  public void injectMembers(StartUpReceiver instance) {
    // A null receiver is rejected up front with a clear message, not left to fail on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAlarmDataManager = mAlarmDataManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this static form has no null check, so a null instance fails with a bare
   * NullPointerException at the assignment.
   */
  public static void injectMAlarmDataManager(
      StartUpReceiver instance, Provider<AlarmDataManager> mAlarmDataManagerProvider) {
    instance.mAlarmDataManager = mAlarmDataManagerProvider.get();
  }
}
