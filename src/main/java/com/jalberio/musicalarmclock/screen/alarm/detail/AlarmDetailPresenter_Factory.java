/*
 * Creates AlarmDetailPresenter objects for dependency injection. Each get() takes one value from
 * each of five providers and passes them to the constructor. It then lets the members injector
 * fill the new presenter's injected members before returning it. create only packages the six
 * dependencies into a factory, so nothing is built until get() runs.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail;

import com.jalberio.musicalarmclock.screen.alarm.detail.toolbar.ToolbarPresenter;
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;
import com.jalberio.musicalarmclock.visual_stuffs.widget.TriggerTimeDisplay;
import song_card.SongCardPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds AlarmDetailPresenter through its constructor, then runs the members injector on the result.
 */
public final class AlarmDetailPresenter_Factory implements Factory<AlarmDetailPresenter> {
  /**
   * Applied after construction, so anything it sets is still unset while the constructor runs.
   */
  private final MembersInjector<AlarmDetailPresenter> alarmDetailPresenterMembersInjector;

  private final Provider<AlarmDataManager> alarmDataManagerProvider;

  private final Provider<TriggerTimeDisplay> triggerTimeDisplayProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * A provider is consulted on every get(), so each presenter receives whatever that provider
   * hands out at that moment.
   */
  private final Provider<SongCardPresenter> songCardPresenterProvider;

  private final Provider<ToolbarPresenter> toolbarPresenterProvider;

  public AlarmDetailPresenter_Factory(
      MembersInjector<AlarmDetailPresenter> alarmDetailPresenterMembersInjector,
      Provider<AlarmDataManager> alarmDataManagerProvider,
      Provider<TriggerTimeDisplay> triggerTimeDisplayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SongCardPresenter> songCardPresenterProvider,
      Provider<ToolbarPresenter> toolbarPresenterProvider) {
    // An assert is skipped unless assertions are enabled, so a null dependency may fail only
    // later, inside get().
    assert alarmDetailPresenterMembersInjector != null;
    this.alarmDetailPresenterMembersInjector = alarmDetailPresenterMembersInjector;
    assert alarmDataManagerProvider != null;
    this.alarmDataManagerProvider = alarmDataManagerProvider;
    assert triggerTimeDisplayProvider != null;
    this.triggerTimeDisplayProvider = triggerTimeDisplayProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert songCardPresenterProvider != null;
    this.songCardPresenterProvider = songCardPresenterProvider;
    assert toolbarPresenterProvider != null;
    this.toolbarPresenterProvider = toolbarPresenterProvider;
  }

  @Override
  public AlarmDetailPresenter get() {
    // Java evaluates arguments left to right, so the providers run in field order; injectMembers
    // returns the instance it was given, now injected.
    return MembersInjectors.injectMembers(
        alarmDetailPresenterMembersInjector,
        new AlarmDetailPresenter(
            alarmDataManagerProvider.get(),
            triggerTimeDisplayProvider.get(),
            analyticsManagerProvider.get(),
            songCardPresenterProvider.get(),
            toolbarPresenterProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor; callers receive the factory through the Factory
   * interface.
   */
  public static Factory<AlarmDetailPresenter> create(
      MembersInjector<AlarmDetailPresenter> alarmDetailPresenterMembersInjector,
      Provider<AlarmDataManager> alarmDataManagerProvider,
      Provider<TriggerTimeDisplay> triggerTimeDisplayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SongCardPresenter> songCardPresenterProvider,
      Provider<ToolbarPresenter> toolbarPresenterProvider) {
    return new AlarmDetailPresenter_Factory(
        alarmDetailPresenterMembersInjector,
        alarmDataManagerProvider,
        triggerTimeDisplayProvider,
        analyticsManagerProvider,
        songCardPresenterProvider,
        toolbarPresenterProvider);
  }
}
