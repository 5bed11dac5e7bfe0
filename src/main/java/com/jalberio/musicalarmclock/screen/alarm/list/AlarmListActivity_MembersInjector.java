/*
 * Injects the list screen's presenter into an AlarmListActivity after the platform creates it. A
 * caller obtains the injector through create or the constructor, then calls injectMembers once the
 * activity exists and before the presenter is used.
 */
package com.jalberio.musicalarmclock.screen.alarm.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmListActivity_MembersInjector implements MembersInjector<AlarmListActivity> {
  private final Provider<AlarmListPresenter> mAlarmListPresenterProvider;

  public AlarmListActivity_MembersInjector(
      Provider<AlarmListPresenter> mAlarmListPresenterProvider) {
    // Only enforced with assertions enabled; otherwise a null provider throws inside
    // injectMembers.
    assert mAlarmListPresenterProvider != null;
    this.mAlarmListPresenterProvider = mAlarmListPresenterProvider;
  }

  public static MembersInjector<AlarmListActivity> create(
      Provider<AlarmListPresenter> mAlarmListPresenterProvider) {
    return new AlarmListActivity_MembersInjector(mAlarmListPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call requests the presenter again, so repeated injections share an instance only if the
    // provider is scoped.
    instance.mAlarmListPresenter = mAlarmListPresenterProvider.get();
  }
}
