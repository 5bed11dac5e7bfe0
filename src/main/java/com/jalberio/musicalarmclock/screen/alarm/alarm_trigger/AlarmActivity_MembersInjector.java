/*
 * Sets the presenter field on an AlarmActivity that the platform has already constructed, since
 * activities take no constructor arguments. Call injectMembers before the activity first uses
 * mAlarmPresenter.
 */
package com.jalberio.musicalarmclock.screen.alarm.alarm_trigger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmActivity_MembersInjector implements MembersInjector<AlarmActivity> {
  private final Provider<AlarmPresenter> mAlarmPresenterProvider;

  public AlarmActivity_MembersInjector(Provider<AlarmPresenter> mAlarmPresenterProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert mAlarmPresenterProvider != null;
    this.mAlarmPresenterProvider = mAlarmPresenterProvider;
  }

  public static MembersInjector<AlarmActivity> create(
      Provider<AlarmPresenter> mAlarmPresenterProvider) {
    return new AlarmActivity_MembersInjector(mAlarmPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether two activities share a presenter
    // depends on the provider's scope.
    instance.mAlarmPresenter = mAlarmPresenterProvider.get();
  }
}
