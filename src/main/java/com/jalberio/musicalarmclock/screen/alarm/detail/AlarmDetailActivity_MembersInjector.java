/*
 * Gives an AlarmDetailActivity its presenter through field assignment after the activity exists,
 * because the platform builds activities itself. The static create and the constructor both wrap
 * one provider; injectMembers must run before the presenter field is read.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmDetailActivity_MembersInjector implements MembersInjector<AlarmDetailActivity> {
  private final Provider<AlarmDetailPresenter> alarmDetailPresenterProvider;

  public AlarmDetailActivity_MembersInjector(
      Provider<AlarmDetailPresenter> alarmDetailPresenterProvider) {
    // With assertions disabled, a null provider passes here and only fails once injectMembers
    // calls get on it.
    assert alarmDetailPresenterProvider != null;
    this.alarmDetailPresenterProvider = alarmDetailPresenterProvider;
  }

  public static MembersInjector<AlarmDetailActivity> create(
      Provider<AlarmDetailPresenter> alarmDetailPresenterProvider) {
    return new AlarmDetailActivity_MembersInjector(alarmDetailPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get per injection means a recreated activity receives whatever the provider returns
    // at that time.
    instance.alarmDetailPresenter = alarmDetailPresenterProvider.get();
  }
}
