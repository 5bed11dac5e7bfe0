/*
 * Creates AlarmPresenter objects for dependency injection. get() asks six providers for the
 * constructor arguments and builds the presenter. It then hands the presenter to the members
 * injector, which fills its injected fields and methods before the presenter is returned. The
 * static create only wraps the seven dependencies in a new factory and does no work until get() is
 * called.
 */
package com.jalberio.musicalarmclock.screen.alarm.alarm_trigger;

import com.jalberio.musicalarmclock.Navigator;
import com.jalberio.musicalarmclock.media.MediaPlayerManager;
import com.jalberio.musicalarmclock.rx.RxSchedulers;
import com.jalberio.musicalarmclock.service.alarm.config.DismissSubject;
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds AlarmPresenter through its constructor, then runs the members injector on the result.
 */
public final class AlarmPresenter_Factory implements Factory<AlarmPresenter> {
  /**
   * Runs after the constructor, so constructor code cannot see the values it injects.
   */
  private final MembersInjector<AlarmPresenter> alarmPresenterMembersInjector;

  /**
   * Each provider is asked once per get(); whether it returns a new or a shared object is up to
   * the provider.
   */
  private final Provider<DismissSubject> dismissSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AlarmDataManager> alarmDataManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public AlarmPresenter_Factory(
      MembersInjector<AlarmPresenter> alarmPresenterMembersInjector,
      Provider<DismissSubject> dismissSubjectProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AlarmDataManager> alarmDataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // These asserts run only when assertions are enabled; otherwise a null is stored and surfaces
    // as a NullPointerException in get().
    assert alarmPresenterMembersInjector != null;
    this.alarmPresenterMembersInjector = alarmPresenterMembersInjector;
    assert dismissSubjectProvider != null;
    this.dismissSubjectProvider = dismissSubjectProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert alarmDataManagerProvider != null;
    this.alarmDataManagerProvider = alarmDataManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert mediaPlayerManagerProvider != null;
    this.mediaPlayerManagerProvider = mediaPlayerManagerProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AlarmPresenter get() {
    // The constructor runs first, then injectMembers, which returns the same instance it injected.
    // Java evaluates the arguments left to right, so the providers are called in declaration
    // order.
    return MembersInjectors.injectMembers(
        alarmPresenterMembersInjector,
        new AlarmPresenter(
            dismissSubjectProvider.get(),
            navigatorProvider.get(),
            alarmDataManagerProvider.get(),
            analyticsManagerProvider.get(),
            mediaPlayerManagerProvider.get(),
            schedulersProvider.get()));
  }

  /**
   * Static entry point that takes the same arguments as the constructor and returns the factory
   * under the Factory interface.
   */
  public static Factory<AlarmPresenter> create(
      MembersInjector<AlarmPresenter> alarmPresenterMembersInjector,
      Provider<DismissSubject> dismissSubjectProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AlarmDataManager> alarmDataManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<MediaPlayerManager> mediaPlayerManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new AlarmPresenter_Factory(
        alarmPresenterMembersInjector,
        dismissSubjectProvider,
        navigatorProvider,
        alarmDataManagerProvider,
        analyticsManagerProvider,
        mediaPlayerManagerProvider,
        schedulersProvider);
  }
}
