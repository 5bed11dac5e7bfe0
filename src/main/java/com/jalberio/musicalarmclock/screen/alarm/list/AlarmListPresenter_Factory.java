/*
 * Builds AlarmListPresenter in two stages. First it calls the constructor with a data manager,
 * navigator, trigger-time display and analytics manager, each fetched from its provider. Then it
 * applies the members injector to the new object, filling any injected fields or methods. Each get
 * call repeats both stages and returns a new presenter.
 */
package com.jalberio.musicalarmclock.screen.alarm.list;

import com.jalberio.musicalarmclock.Navigator;
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;
import com.jalberio.musicalarmclock.visual_stuffs.widget.TriggerTimeDisplay;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AlarmListPresenter_Factory implements Factory<AlarmListPresenter> {
  /**
   * Handles injected fields or methods of the presenter that the constructor does not cover, after
   * the constructor has run.
   */
  private final MembersInjector<AlarmListPresenter> alarmListPresenterMembersInjector;

  private final Provider<AlarmDataManager> alarmDataManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<TriggerTimeDisplay> triggerTimeDisplayProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AlarmListPresenter_Factory(
      MembersInjector<AlarmListPresenter> alarmListPresenterMembersInjector,
      Provider<AlarmDataManager> alarmDataManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TriggerTimeDisplay> triggerTimeDisplayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These asserts check each dependency only when assertions are enabled; a null would otherwise
    // fail on the first get.
    assert alarmListPresenterMembersInjector != null;
    this.alarmListPresenterMembersInjector = alarmListPresenterMembersInjector;
    assert alarmDataManagerProvider != null;
    this.alarmDataManagerProvider = alarmDataManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert triggerTimeDisplayProvider != null;
    this.triggerTimeDisplayProvider = triggerTimeDisplayProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AlarmListPresenter get() {
    // The four providers are queried in argument order before member injection runs.
    // MembersInjectors.injectMembers returns the same instance it was given, so the caller
    // receives the object with both constructor and member dependencies set.
    return MembersInjectors.injectMembers(
        alarmListPresenterMembersInjector,
        new AlarmListPresenter(
            alarmDataManagerProvider.get(),
            navigatorProvider.get(),
            triggerTimeDisplayProvider.get(),
            analyticsManagerProvider.get()));
  }

  /**
   * Static entry point that takes the same five arguments in the same order as the constructor.
   */
  public static Factory<AlarmListPresenter> create(
      MembersInjector<AlarmListPresenter> alarmListPresenterMembersInjector,
      Provider<AlarmDataManager> alarmDataManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TriggerTimeDisplay> triggerTimeDisplayProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AlarmListPresenter_Factory(
        alarmListPresenterMembersInjector,
        alarmDataManagerProvider,
        navigatorProvider,
        triggerTimeDisplayProvider,
        analyticsManagerProvider);
  }
}
