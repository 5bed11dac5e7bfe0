/*
 * Builds and holds the app's object graph with Dagger: an application-level component that wires
 * every dependency from an ApplicationModule, plus per-activity and per-service subcomponents that
 * reuse its providers. The Builder must receive the module before build(). The constructor then
 * runs initialize(), which creates each provider in dependency order and wraps the ones meant to
 * live once per component in DoubleCheck. The accessor and inject(...) methods only read those
 * providers, so they depend on initialize() having finished. activityComponent and
 * serviceComponent create inner objects that reach the outer providers directly, so
 * application-level singletons are shared across all activities and services, while activity- or
 * service-level singletons last only as long as their subcomponent instance.
 */
package com.jalberio.musicalarmclock.di.components;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;

import com.amplitude.api.AmplitudeClient;
import com.crashlytics.android.answers.Answers;
import com.jalberio.musicalarmclock.AlarmApplication;
import com.jalberio.musicalarmclock.IntentCreator;
import com.jalberio.musicalarmclock.IntentCreator_Factory;
import com.jalberio.musicalarmclock.Navigator;
import com.jalberio.musicalarmclock.ToastHelper;
import com.jalberio.musicalarmclock.ToastHelper_Factory;
import com.jalberio.musicalarmclock.di.modules.ActivityModule;
import com.jalberio.musicalarmclock.di.modules.ActivityModule_ProvideActivity$app_productionReleaseFactory;
import com.jalberio.musicalarmclock.di.modules.ActivityModule_ProvideNavigatorFactory;
import com.jalberio.musicalarmclock.di.modules.ActivityModule_ProvideSongHandlerFinderFactory;
import com.jalberio.musicalarmclock.di.modules.ActivityModule_ProvideSpotifyAuthenticationFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideAlarmApplicationContextFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideAlarmManagerFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideAmplitudeFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideAnalyticsManagerFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideAnswerFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideAudioManagerFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideContextFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideDeezerAuthenticationDataFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideDismissSubjectFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideFirebaseAnalyticsFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideMusicPlayerFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideNotificationManagerFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvidePreferenceManagerFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideRxSchedulersFactory;
import com.jalberio.musicalarmclock.di.modules.ApplicationModule_ProvideVibratorFactory;
import com.jalberio.musicalarmclock.di.modules.ServiceModule;
import com.jalberio.musicalarmclock.di.modules.ServiceModule_ProvideServiceFactory;
import com.jalberio.musicalarmclock.media.MediaPlayerManager;
import com.jalberio.musicalarmclock.media.MediaPlayerManager_Factory;
import com.jalberio.musicalarmclock.media.MusicAudioManager;
import com.jalberio.musicalarmclock.media.MusicAudioManager_Factory;
import com.jalberio.musicalarmclock.media.SoftWakeDelegate;
import com.jalberio.musicalarmclock.media.SoftWakeDelegate_Factory;
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationData;
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationRequester;
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationRequester_Factory;
import com.jalberio.musicalarmclock.media.music.data.LocalMusicDataHelper;
import com.jalberio.musicalarmclock.media.music.data.LocalMusicDataHelper_Factory;
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper;
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper_Factory;
import com.jalberio.musicalarmclock.media.music.player.DeezerPlayer;
import com.jalberio.musicalarmclock.media.music.player.DeezerPlayer_Factory;
import com.jalberio.musicalarmclock.media.music.player.MusicPlayer;
import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyAuthentication;
import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyStateRecorder;
import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyStateRecorder_Factory;
import com.jalberio.musicalarmclock.media.spotify.player.SpotifyManager;
import com.jalberio.musicalarmclock.media.spotify.player.SpotifyManager_Factory;
import com.jalberio.musicalarmclock.media.spotify.player.SpotifyPlayerManager;
import com.jalberio.musicalarmclock.media.spotify.player.SpotifyPlayerManager_Factory;
import com.jalberio.musicalarmclock.media.spotify.wrapper.AuthenticationClientWrapper;
import com.jalberio.musicalarmclock.media.spotify.wrapper.AuthenticationClientWrapper_Factory;
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyAuthenticationRequestBuilder_Factory;
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyPlaylistPlayer;
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyPlaylistPlayer_Factory;
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyWrapper;
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyWrapper_Factory;
import com.jalberio.musicalarmclock.model.entities.RealmConverter;
import com.jalberio.musicalarmclock.model.entities.RealmConverter_Factory;
import com.jalberio.musicalarmclock.model.repository.DeezerRepository;
import com.jalberio.musicalarmclock.model.repository.DeezerRepository_Factory;
import com.jalberio.musicalarmclock.model.repository.SpotifyAuthRepository;
import com.jalberio.musicalarmclock.model.repository.SpotifyAuthRepository_Factory;
import com.jalberio.musicalarmclock.model.repository.SpotifyRepository;
import com.jalberio.musicalarmclock.model.repository.SpotifyRepository_Factory;
import com.jalberio.musicalarmclock.model.repository.base.DeezerRepositoryDelegate;
import com.jalberio.musicalarmclock.model.repository.base.DeezerRepositoryDelegate_Factory;
import com.jalberio.musicalarmclock.model.repository.base.RepositoryDelegate_Factory;
import com.jalberio.musicalarmclock.model.repository.base.SpotifyAuthRepositoryDelegate;
import com.jalberio.musicalarmclock.model.repository.base.SpotifyAuthRepositoryDelegate_Factory;
import com.jalberio.musicalarmclock.model.repository.base.SpotifyRepositoryDelegate;
import com.jalberio.musicalarmclock.model.repository.base.SpotifyRepositoryDelegate_Factory;
import com.jalberio.musicalarmclock.rx.RxSchedulers;
import com.jalberio.musicalarmclock.screen.alarm.alarm_trigger.AlarmActivity;
import com.jalberio.musicalarmclock.screen.alarm.alarm_trigger.AlarmActivity_MembersInjector;
import com.jalberio.musicalarmclock.screen.alarm.alarm_trigger.AlarmPresenter;
import com.jalberio.musicalarmclock.screen.alarm.alarm_trigger.AlarmPresenter_Factory;
import com.jalberio.musicalarmclock.screen.alarm.detail.AlarmDetailActivity;
import com.jalberio.musicalarmclock.screen.alarm.detail.AlarmDetailActivity_MembersInjector;
import com.jalberio.musicalarmclock.screen.alarm.detail.AlarmDetailPresenter;
import com.jalberio.musicalarmclock.screen.alarm.detail.AlarmDetailPresenter_Factory;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.DeezerSongHandler;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.DeezerSongHandler_Factory;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.LocalMusicSongHandler;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.LocalMusicSongHandler_Factory;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.RingtoneSongHandler;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.RingtoneSongHandler_Factory;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.SongHandlerFinder;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.SpotifySongHandler;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.SpotifySongHandler_Factory;
import com.jalberio.musicalarmclock.screen.alarm.detail.toolbar.ToolbarPresenter;
import com.jalberio.musicalarmclock.screen.alarm.detail.toolbar.ToolbarPresenter_Factory;
import com.jalberio.musicalarmclock.screen.alarm.list.AlarmListActivity;
import com.jalberio.musicalarmclock.screen.alarm.list.AlarmListActivity_MembersInjector;
import com.jalberio.musicalarmclock.screen.alarm.list.AlarmListPresenter;
import com.jalberio.musicalarmclock.screen.alarm.list.AlarmListPresenter_Factory;
import com.jalberio.musicalarmclock.screen.deezer.login.DeezerLoginActivity;
import com.jalberio.musicalarmclock.screen.deezer.login.DeezerLoginActivity_MembersInjector;
import com.jalberio.musicalarmclock.screen.deezer.search.DeezerListActivity;
import com.jalberio.musicalarmclock.screen.deezer.search.DeezerListActivity_MembersInjector;
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.DeezerListEventBus;
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.DeezerListEventBus_Factory;
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.DeezerListFragment;
import com.jalberio.musicalarmclock.screen.deezer.search.search_list.DeezerListFragment_MembersInjector;
import com.jalberio.musicalarmclock.screen.spotify.SongChooserActivity;
import com.jalberio.musicalarmclock.screen.spotify.SongChooserActivity_MembersInjector;
import com.jalberio.musicalarmclock.screen.spotify.SongChooserPresenter;
import com.jalberio.musicalarmclock.screen.spotify.SongChooserPresenter_Factory;
import com.jalberio.musicalarmclock.screen.spotify.SpotifyAuthenticationDelegate;
import com.jalberio.musicalarmclock.screen.spotify.SpotifyAuthenticationDelegate_Factory;
import com.jalberio.musicalarmclock.service.StartUpReceiver;
import com.jalberio.musicalarmclock.service.StartUpReceiver_MembersInjector;
import com.jalberio.musicalarmclock.service.alarm.AlarmActionsManager;
import com.jalberio.musicalarmclock.service.alarm.AlarmActionsManager_Factory;
import com.jalberio.musicalarmclock.service.alarm.AlarmService;
import com.jalberio.musicalarmclock.service.alarm.AlarmService_MembersInjector;
import com.jalberio.musicalarmclock.service.alarm.config.AlarmNotification;
import com.jalberio.musicalarmclock.service.alarm.config.AlarmNotification_Factory;
import com.jalberio.musicalarmclock.service.alarm.config.AlarmVibration;
import com.jalberio.musicalarmclock.service.alarm.config.AlarmVibration_Factory;
import com.jalberio.musicalarmclock.service.alarm.config.DismissSubject;
import com.jalberio.musicalarmclock.usecase.DeezerUseCase;
import com.jalberio.musicalarmclock.usecase.DeezerUseCase_Factory;
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDBHelper;
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDBHelper_Factory;
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager;
import com.jalberio.musicalarmclock.usecase.alarm.data.AlarmDataManager_Factory;
import com.jalberio.musicalarmclock.usecase.alarm.scheduler.AlarmScheduler;
import com.jalberio.musicalarmclock.usecase.alarm.scheduler.AlarmSchedulerManager;
import com.jalberio.musicalarmclock.usecase.alarm.scheduler.AlarmSchedulerManager_Factory;
import com.jalberio.musicalarmclock.usecase.alarm.scheduler.AlarmScheduler_Factory;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AmplitudeWrapper;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AmplitudeWrapper_Factory;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AnswerWrapper;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AnswerWrapper_Factory;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.CrashlyticsWrapper;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.CrashlyticsWrapper_Factory;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.FirebaseAnalyticsWrapper;
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.FirebaseAnalyticsWrapper_Factory;
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyTokenUseCase;
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyTokenUseCase_Factory;
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyUseCase;
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyUseCase_Factory;
import com.jalberio.musicalarmclock.visual_stuffs.widget.TriggerTimeDisplay;
import com.jalberio.musicalarmclock.visual_stuffs.widget.TriggerTimeDisplay_Factory;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import song_card.SongCardPresenter;
import song_card.SongCardPresenter_Factory;

/**
 * Implements ApplicationComponent by holding one Provider per binding. Scoped bindings are
 * memoized in DoubleCheck, so every caller of this component instance shares them. Unscoped ones
 * build or fetch a fresh value on each get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Unscoped: each get() calls the module's context method again, so any reader takes whatever
   * that method returns at call time.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Scoped: the AlarmApplication is fetched from the module on the first get(), and the same
   * reference is returned afterwards.
   */
  private Provider<AlarmApplication> provideAlarmApplicationContextProvider;

  /**
   * Scoped: one AlarmDBHelper per component, and it is reached only through AlarmDataManager.
   */
  private Provider<AlarmDBHelper> alarmDBHelperProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<IntentCreator> intentCreatorProvider;

  private Provider<AlarmScheduler> alarmSchedulerProvider;

  private Provider<AlarmSchedulerManager> alarmSchedulerManagerProvider;

  private Provider<AlarmDataManager> alarmDataManagerProvider;

  /**
   * Unscoped module binding; it is read when the scoped SpotifyStateRecorder is first built.
   */
  private Provider<SharedPreferences> providePreferenceManagerProvider;

  private Provider<SpotifyStateRecorder> spotifyStateRecorderProvider;

  private Provider<SpotifyRepositoryDelegate> spotifyRepositoryDelegateProvider;

  private Provider<SpotifyRepository> spotifyRepositoryProvider;

  private Provider<SpotifyUseCase> spotifyUseCaseProvider;

  private Provider<RingtoneDataHelper> ringtoneDataHelperProvider;

  /**
   * Scoped to this component, so musicPlayer() and the MediaPlayerManager built from it hold the
   * same MusicPlayer.
   */
  private Provider<MusicPlayer> provideMusicPlayerProvider;

  private Provider<Application> provideApplicationContextProvider;

  private Provider<SpotifyManager> spotifyManagerProvider;

  private Provider<SpotifyPlaylistPlayer> spotifyPlaylistPlayerProvider;

  private Provider<SpotifyAuthRepositoryDelegate> spotifyAuthRepositoryDelegateProvider;

  private Provider<SpotifyAuthRepository> spotifyAuthRepositoryProvider;

  private Provider<SpotifyTokenUseCase> spotifyTokenUseCaseProvider;

  private Provider<RxSchedulers> provideRxSchedulersProvider;

  private Provider<SpotifyPlayerManager> spotifyPlayerManagerProvider;

  /**
   * Scoped; AlarmPresenter and the service-side AlarmActionsManager both draw from this provider,
   * so they observe one shared DismissSubject.
   */
  private Provider<DismissSubject> provideDismissSubjectProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<AlarmNotification> alarmNotificationProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<MusicAudioManager> musicAudioManagerProvider;

  private Provider<DeezerAuthenticationData> provideDeezerAuthenticationDataProvider;

  private Provider<DeezerPlayer> deezerPlayerProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<FirebaseAnalyticsWrapper> firebaseAnalyticsWrapperProvider;

  private Provider<Answers> provideAnswerProvider;

  private Provider<AnswerWrapper> answerWrapperProvider;

  private Provider<AmplitudeClient> provideAmplitudeProvider;

  private Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  /**
   * Scoped; the four analytics wrappers passed to the module are resolved only when this provider
   * first builds the manager, and later get() calls reuse that manager.
   */
  private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

  /**
   * Scoped playback hub shared by mediaPlayerManager(), AlarmPresenter and AlarmActionsManager.
   */
  private Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private Provider<ToastHelper> toastHelperProvider;

  private Provider<TriggerTimeDisplay> triggerTimeDisplayProvider;

  private Provider<LocalMusicDataHelper> localMusicDataHelperProvider;

  /**
   * Unlike the providers, this fills fields on a StartUpReceiver created outside this component;
   * see inject(StartUpReceiver).
   */
  private MembersInjector<StartUpReceiver> startUpReceiverMembersInjector;

  private Provider<DeezerRepositoryDelegate> deezerRepositoryDelegateProvider;

  private Provider<DeezerRepository> deezerRepositoryProvider;

  private Provider<DeezerUseCase> deezerUseCaseProvider;

  /**
   * Scoped at application level, so DeezerListActivity and DeezerListFragment get the same bus
   * even when they are injected through different activity components.
   */
  private Provider<DeezerListEventBus> deezerListEventBusProvider;

  private Provider<Vibrator> provideVibratorProvider;

  private Provider<AlarmVibration> alarmVibrationProvider;

  /**
   * Reached only through Builder.build(), which has already checked that the module is set; the
   * assert fires only when JVM assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: call applicationModule(...) on the returned Builder, then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order: each create(...) call receives the current value of the
   * fields it depends on, so moving an assignment above a provider it uses would pass null into
   * that factory. No objects are built here; they are created on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The module supplies the Context; IntentCreator, RingtoneDataHelper and LocalMusicDataHelper
    // read it through this provider.
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    // DoubleCheck.provider wraps a factory so that the first get() runs it and stores the result,
    // and later get() calls return that same object. Its locking makes concurrent first calls
    // still produce one instance.
    this.provideAlarmApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAlarmApplicationContextFactory.create(
                builder.applicationModule));

    // This RealmConverter factory is private to this binding, so the helper gets its own
    // converter, separate from the one realmConverter() returns.
    this.alarmDBHelperProvider =
        DoubleCheck.provider(AlarmDBHelper_Factory.create(RealmConverter_Factory.create()));

    // Unscoped, but it is read when the scoped AlarmScheduler below is first built, so that
    // scheduler keeps the AlarmManager it received then.
    this.provideAlarmManagerProvider =
        ApplicationModule_ProvideAlarmManagerFactory.create(builder.applicationModule);

    // Unscoped: every get() yields a new IntentCreator, so consumers such as AlarmScheduler and
    // AlarmNotification each receive their own.
    this.intentCreatorProvider = IntentCreator_Factory.create(provideContextProvider);

    // AlarmScheduler, AlarmSchedulerManager and AlarmDataManager are all scoped, so the data
    // manager and the service's AlarmActionsManager share one scheduler manager, the service both
    // directly and through the data manager.
    this.alarmSchedulerProvider =
        DoubleCheck.provider(
            AlarmScheduler_Factory.create(provideAlarmManagerProvider, intentCreatorProvider));

    this.alarmSchedulerManagerProvider =
        DoubleCheck.provider(AlarmSchedulerManager_Factory.create(alarmSchedulerProvider));

    // Scoped data manager over the helper and scheduler manager; StartUpReceiver, the alarm
    // presenters and AlarmActionsManager all receive this one instance.
    this.alarmDataManagerProvider =
        DoubleCheck.provider(
            AlarmDataManager_Factory.create(alarmDBHelperProvider, alarmSchedulerManagerProvider));

    this.providePreferenceManagerProvider =
        ApplicationModule_ProvidePreferenceManagerFactory.create(builder.applicationModule);

    // The recorder is scoped over SharedPreferences, so the Spotify repository delegate and every
    // SpotifyTokenUseCase see one recorder.
    this.spotifyStateRecorderProvider =
        DoubleCheck.provider(SpotifyStateRecorder_Factory.create(providePreferenceManagerProvider));

    // RepositoryDelegate_Factory.create() is called separately for each repository delegate. Each
    // scoped delegate resolves its own input when it is first built, so the Spotify, Spotify-auth
    // and Deezer delegates do not share one RepositoryDelegate.
    this.spotifyRepositoryDelegateProvider =
        DoubleCheck.provider(
            SpotifyRepositoryDelegate_Factory.create(
                RepositoryDelegate_Factory.create(), spotifyStateRecorderProvider));

    this.spotifyRepositoryProvider =
        DoubleCheck.provider(SpotifyRepository_Factory.create(spotifyRepositoryDelegateProvider));

    this.spotifyUseCaseProvider =
        DoubleCheck.provider(SpotifyUseCase_Factory.create(spotifyRepositoryProvider));

    // Unscoped: each consumer that calls get() receives a new RingtoneDataHelper over the Context
    // the module returns at that moment.
    this.ringtoneDataHelperProvider = RingtoneDataHelper_Factory.create(provideContextProvider);

    // The module method takes the AlarmApplication and RingtoneDataHelper providers; because it is
    // scoped, it runs once for this component.
    this.provideMusicPlayerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMusicPlayerFactory.create(
                builder.applicationModule,
                provideAlarmApplicationContextProvider,
                ringtoneDataHelperProvider));

    // A separate scoped Application binding from the module. ToastHelper, TriggerTimeDisplay and
    // SpotifyManager read this one, not the AlarmApplication binding above.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    // Unscoped: each get() builds a new SpotifyManager with its own new SpotifyWrapper.
    this.spotifyManagerProvider =
        SpotifyManager_Factory.create(
            provideApplicationContextProvider, SpotifyWrapper_Factory.create());

    // Unscoped player over a new SpotifyManager, sharing the scoped SpotifyUseCase with the rest
    // of the graph.
    this.spotifyPlaylistPlayerProvider =
        SpotifyPlaylistPlayer_Factory.create(spotifyManagerProvider, spotifyUseCaseProvider);

    // Scoped delegate for Spotify auth; it is separate from the Spotify data delegate above and
    // does not use the state recorder.
    this.spotifyAuthRepositoryDelegateProvider =
        DoubleCheck.provider(
            SpotifyAuthRepositoryDelegate_Factory.create(RepositoryDelegate_Factory.create()));

    this.spotifyAuthRepositoryProvider =
        DoubleCheck.provider(
            SpotifyAuthRepository_Factory.create(spotifyAuthRepositoryDelegateProvider));

    // Unscoped use case combining the two scoped repositories and the shared state recorder: a new
    // instance per get(), but the state behind each instance is common.
    this.spotifyTokenUseCaseProvider =
        SpotifyTokenUseCase_Factory.create(
            spotifyRepositoryProvider, spotifyAuthRepositoryProvider, spotifyStateRecorderProvider);

    this.provideRxSchedulersProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRxSchedulersFactory.create(builder.applicationModule));

    // Scoped; this is the Spotify player that MediaPlayerManager uses and that spotifyPlayer()
    // returns.
    this.spotifyPlayerManagerProvider =
        DoubleCheck.provider(
            SpotifyPlayerManager_Factory.create(
                spotifyPlaylistPlayerProvider, spotifyTokenUseCaseProvider, provideRxSchedulersProvider));

    // Scoped, so dismissSubject(), AlarmPresenter and AlarmActionsManager share one subject for
    // this component.
    this.provideDismissSubjectProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDismissSubjectFactory.create(builder.applicationModule));

    this.provideNotificationManagerProvider =
        ApplicationModule_ProvideNotificationManagerFactory.create(builder.applicationModule);

    // AlarmNotification is scoped, but it receives the unscoped NotificationManager and
    // IntentCreator providers.
    this.alarmNotificationProvider =
        DoubleCheck.provider(
            AlarmNotification_Factory.create(
                provideNotificationManagerProvider,
                provideAlarmApplicationContextProvider,
                intentCreatorProvider));

    this.provideAudioManagerProvider =
        ApplicationModule_ProvideAudioManagerFactory.create(builder.applicationModule);

    this.musicAudioManagerProvider = MusicAudioManager_Factory.create(provideAudioManagerProvider);

    // Unscoped: every get() calls the module method again. DeezerPlayer, the requester and
    // DeezerListFragment each read it through this provider.
    this.provideDeezerAuthenticationDataProvider =
        ApplicationModule_ProvideDeezerAuthenticationDataFactory.create(builder.applicationModule);

    // Scoped Deezer player built from the AlarmApplication, an unscoped MusicAudioManager, the
    // Deezer authentication data and the Rx schedulers.
    this.deezerPlayerProvider =
        DoubleCheck.provider(
            DeezerPlayer_Factory.create(
                provideAlarmApplicationContextProvider,
                musicAudioManagerProvider,
                provideDeezerAuthenticationDataProvider,
                provideRxSchedulersProvider));

    // The three analytics SDK providers and their wrapper factories are unscoped; they are
    // resolved when the scoped AnalyticsManager is first built.
    this.provideFirebaseAnalyticsProvider =
        ApplicationModule_ProvideFirebaseAnalyticsFactory.create(builder.applicationModule);

    this.firebaseAnalyticsWrapperProvider =
        FirebaseAnalyticsWrapper_Factory.create(provideFirebaseAnalyticsProvider);

    this.provideAnswerProvider =
        ApplicationModule_ProvideAnswerFactory.create(builder.applicationModule);

    this.answerWrapperProvider = AnswerWrapper_Factory.create(provideAnswerProvider);

    this.provideAmplitudeProvider =
        ApplicationModule_ProvideAmplitudeFactory.create(builder.applicationModule);

    this.amplitudeWrapperProvider = AmplitudeWrapper_Factory.create(provideAmplitudeProvider);

    // CrashlyticsWrapper_Factory.create() takes no inputs, so it is passed inline rather than kept
    // in a field.
    this.provideAnalyticsManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAnalyticsManagerFactory.create(
                builder.applicationModule,
                firebaseAnalyticsWrapperProvider,
                answerWrapperProvider,
                CrashlyticsWrapper_Factory.create(),
                amplitudeWrapperProvider));

    // Combines the ringtone MusicPlayer, the Spotify and Deezer players, a SoftWakeDelegate from
    // an unscoped factory, and the analytics manager. Only the SoftWakeDelegate is not shared with
    // other consumers.
    this.mediaPlayerManagerProvider =
        DoubleCheck.provider(
            MediaPlayerManager_Factory.create(
                provideMusicPlayerProvider,
                spotifyPlayerManagerProvider,
                deezerPlayerProvider,
                SoftWakeDelegate_Factory.create(),
                provideAnalyticsManagerProvider));

    // Unscoped: each get() creates a ToastHelper over the scoped Application.
    this.toastHelperProvider = ToastHelper_Factory.create(provideApplicationContextProvider);

    // Unscoped: each TriggerTimeDisplay gets its own ToastHelper from the unscoped provider.
    this.triggerTimeDisplayProvider =
        TriggerTimeDisplay_Factory.create(toastHelperProvider, provideApplicationContextProvider);

    this.localMusicDataHelperProvider = LocalMusicDataHelper_Factory.create(provideContextProvider);

    // Holds the scoped AlarmDataManager provider, so every injected receiver gets the same data
    // manager.
    this.startUpReceiverMembersInjector =
        StartUpReceiver_MembersInjector.create(alarmDataManagerProvider);

    // The Deezer repository chain is scoped throughout, so there is one DeezerUseCase and one
    // repository per component.
    this.deezerRepositoryDelegateProvider =
        DoubleCheck.provider(DeezerRepositoryDelegate_Factory.create(RepositoryDelegate_Factory.create()));

    this.deezerRepositoryProvider =
        DoubleCheck.provider(DeezerRepository_Factory.create(deezerRepositoryDelegateProvider));

    this.deezerUseCaseProvider = DoubleCheck.provider(DeezerUseCase_Factory.create(deezerRepositoryProvider));

    // No inputs; scoping alone is what makes this bus shared.
    this.deezerListEventBusProvider = DoubleCheck.provider(DeezerListEventBus_Factory.create());

    this.provideVibratorProvider =
        ApplicationModule_ProvideVibratorFactory.create(builder.applicationModule);

    // Scoped vibration helper over an unscoped Vibrator provider; the service component's
    // AlarmActionsManager uses it.
    this.alarmVibrationProvider = DoubleCheck.provider(AlarmVibration_Factory.create(provideVibratorProvider));
  }

  @Override
  public Context context() {
    // Returns whatever the module's context method yields at this call, since the binding is
    // unscoped.
    return provideContextProvider.get();
  }

  @Override
  public AlarmApplication applicationContext() {
    // Returns the same AlarmApplication on every call after the first, because the provider is
    // scoped.
    return provideAlarmApplicationContextProvider.get();
  }

  @Override
  public AlarmDataManager alarmDataManager() {
    // Scoped, so this returns the data manager shared with StartUpReceiver, the presenters and the
    // service.
    return alarmDataManagerProvider.get();
  }

  @Override
  public SpotifyUseCase spotifyUseCase() {
    return spotifyUseCaseProvider.get();
  }

  @Override
  public MusicPlayer musicPlayer() {
    return provideMusicPlayerProvider.get();
  }

  @Override
  public SpotifyPlayerManager spotifyPlayer() {
    return spotifyPlayerManagerProvider.get();
  }

  @Override
  public SpotifyWrapper spotifyWrapper() {
    // Creates a new SpotifyWrapper on every call; it is never the wrapper held by a SpotifyManager
    // built through the providers.
    return new SpotifyWrapper();
  }

  @Override
  public SoftWakeDelegate softWakeDelegate() {
    // Returns a new SoftWakeDelegate per call, distinct from the one inside MediaPlayerManager.
    return new SoftWakeDelegate();
  }

  @Override
  public DismissSubject dismissSubject() {
    return provideDismissSubjectProvider.get();
  }

  @Override
  public AlarmNotification alarmNotification() {
    return alarmNotificationProvider.get();
  }

  @Override
  public MediaPlayerManager mediaPlayerManager() {
    return mediaPlayerManagerProvider.get();
  }

  @Override
  public IntentCreator intentCreator() {
    // Builds a new IntentCreator directly on each call, reading the unscoped Context binding.
    return new IntentCreator(provideContextProvider.get());
  }

  @Override
  public ToastHelper toastHelper() {
    // Returns a new ToastHelper on each call, over the same scoped Application every time.
    return new ToastHelper(provideApplicationContextProvider.get());
  }

  @Override
  public TriggerTimeDisplay triggerTimeDisplay() {
    // Reads the scoped Application twice; both reads return the same object, so the ToastHelper
    // and the display share one Application.
    return new TriggerTimeDisplay(
        new ToastHelper(provideApplicationContextProvider.get()),
        provideApplicationContextProvider.get());
  }

  @Override
  public RealmConverter realmConverter() {
    // Returns a new converter per call, separate from the one AlarmDBHelper holds.
    return new RealmConverter();
  }

  @Override
  public SpotifyPlaylistPlayer spotifyPlaylistPlayer() {
    // Assembles a new player and a new SpotifyManager on each call; only the SpotifyUseCase is
    // shared with the rest of the graph.
    return new SpotifyPlaylistPlayer(
        new SpotifyManager(provideApplicationContextProvider.get(), new SpotifyWrapper()),
        spotifyUseCaseProvider.get());
  }

  @Override
  public RingtoneDataHelper ringtoneDataHelper() {
    // Returns a new helper per call over the Context the module returns at that moment.
    return new RingtoneDataHelper(provideContextProvider.get());
  }

  @Override
  public LocalMusicDataHelper localMusicDataHelper() {
    // Returns a new helper per call, like ringtoneDataHelper(), over the current Context binding.
    return new LocalMusicDataHelper(provideContextProvider.get());
  }

  @Override
  public void inject(AlarmApplication alarmApplication) {
    // AlarmApplication has no fields to inject, so this call does nothing; ApplicationComponent
    // requires the method.
    MembersInjectors.<AlarmApplication>noOp().injectMembers(alarmApplication);
  }

  @Override
  public void inject(StartUpReceiver startUpReceiver) {
    // Sets the receiver's injected field from the scoped AlarmDataManager; the field stays unset
    // until this runs.
    startUpReceiverMembersInjector.injectMembers(startUpReceiver);
  }

  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    // Each call creates a new subcomponent with fresh activity-scoped objects, while
    // application-scoped objects stay shared through the outer fields. A null module throws
    // NullPointerException in the constructor.
    return new ActivityComponentImpl(activityModule);
  }

  @Override
  public ServiceComponent serviceComponent(ServiceModule serviceModule) {
    // Each call creates a new ServiceComponentImpl with its own Service and AlarmActionsManager; a
    // null module throws NullPointerException.
    return new ServiceComponentImpl(serviceModule);
  }

  /**
   * Collects the single required ApplicationModule before building.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module class if applicationModule(...) was never
     * called. Otherwise each build() creates a separate component with its own singletons, so the
     * app should keep just one.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException through Preconditions.checkNotNull. Calling
     * it twice keeps the last module, and it returns this for chaining.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }

  /**
   * A non-static inner class, so it reads the outer component's providers directly. Its own
   * DoubleCheck providers make an object single only within one ActivityComponentImpl.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityModule activityModule;

    /**
     * Scoped: the Activity from the module, fixed for this subcomponent.
     */
    private Provider<Activity> provideActivity$app_productionReleaseProvider;

    /**
     * Unscoped: each consumer that calls get() receives whatever the module's navigator method
     * returns at that call.
     */
    private Provider<Navigator> provideNavigatorProvider;

    private Provider<AlarmListPresenter> alarmListPresenterProvider;

    private MembersInjector<AlarmListActivity> alarmListActivityMembersInjector;

    private Provider<DeezerSongHandler> deezerSongHandlerProvider;

    private Provider<LocalMusicSongHandler> localMusicSongHandlerProvider;

    private Provider<RingtoneSongHandler> ringtoneSongHandlerProvider;

    private Provider<SpotifySongHandler> spotifySongHandlerProvider;

    private Provider<SongHandlerFinder> provideSongHandlerFinderProvider;

    private Provider<SongCardPresenter> songCardPresenterProvider;

    private Provider<ToolbarPresenter> toolbarPresenterProvider;

    private Provider<AlarmDetailPresenter> alarmDetailPresenterProvider;

    private MembersInjector<AlarmDetailActivity> alarmDetailActivityMembersInjector;

    private Provider<AlarmPresenter> alarmPresenterProvider;

    private MembersInjector<AlarmActivity> alarmActivityMembersInjector;

    private Provider<AuthenticationClientWrapper> authenticationClientWrapperProvider;

    private Provider<SpotifyAuthentication> provideSpotifyAuthenticationProvider;

    private Provider<SpotifyAuthenticationDelegate> spotifyAuthenticationDelegateProvider;

    private Provider<SongChooserPresenter> songChooserPresenterProvider;

    private MembersInjector<SongChooserActivity> songChooserActivityMembersInjector;

    private Provider<DeezerAuthenticationRequester> deezerAuthenticationRequesterProvider;

    private MembersInjector<DeezerListFragment> deezerListFragmentMembersInjector;

    private MembersInjector<DeezerListActivity> deezerListActivityMembersInjector;

    private MembersInjector<DeezerLoginActivity> deezerLoginActivityMembersInjector;

    /**
     * Stores the module before initialize(), which reads it; a null module throws
     * NullPointerException here.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Built first among the providers that need it: the Spotify authentication wrapper and the
      // Deezer requester below both take this provider.
      this.provideActivity$app_productionReleaseProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideActivity$app_productionReleaseFactory.create(activityModule));

      // The navigator module method takes the application-level IntentCreator and
      // RingtoneDataHelper providers.
      this.provideNavigatorProvider =
          ActivityModule_ProvideNavigatorFactory.create(
              activityModule, intentCreatorProvider, ringtoneDataHelperProvider);

      // The no-op members injector means the presenter has no fields filled after construction;
      // all its inputs arrive through the constructor arguments listed here.
      this.alarmListPresenterProvider =
          DoubleCheck.provider(
              AlarmListPresenter_Factory.create(
                  MembersInjectors.<AlarmListPresenter>noOp(),
                  alarmDataManagerProvider,
                  provideNavigatorProvider,
                  triggerTimeDisplayProvider,
                  provideAnalyticsManagerProvider));

      this.alarmListActivityMembersInjector =
          AlarmListActivity_MembersInjector.create(alarmListPresenterProvider);

      // The four song handlers are scoped per activity component and must be assigned before the
      // SongHandlerFinder provider that receives them.
      this.deezerSongHandlerProvider =
          DoubleCheck.provider(DeezerSongHandler_Factory.create(provideNavigatorProvider));

      this.localMusicSongHandlerProvider =
          DoubleCheck.provider(
              LocalMusicSongHandler_Factory.create(
                  provideNavigatorProvider, localMusicDataHelperProvider));

      this.ringtoneSongHandlerProvider =
          DoubleCheck.provider(
              RingtoneSongHandler_Factory.create(
                  provideNavigatorProvider, ringtoneDataHelperProvider));

      this.spotifySongHandlerProvider =
          DoubleCheck.provider(SpotifySongHandler_Factory.create(provideNavigatorProvider));

      // The finder itself is unscoped, but its module method gets the scoped handler providers, so
      // any handler it resolves is the subcomponent's single instance.
      this.provideSongHandlerFinderProvider =
          ActivityModule_ProvideSongHandlerFinderFactory.create(
              activityModule,
              deezerSongHandlerProvider,
              localMusicSongHandlerProvider,
              ringtoneSongHandlerProvider,
              spotifySongHandlerProvider);

      // The presenter receives the ringtone handler provider directly as well as through the
      // finder. Both are the same scoped provider, so within one subcomponent they resolve one
      // RingtoneSongHandler.
      this.songCardPresenterProvider =
          DoubleCheck.provider(
              SongCardPresenter_Factory.create(
                  provideAnalyticsManagerProvider,
                  provideSongHandlerFinderProvider,
                  ringtoneSongHandlerProvider));

      this.toolbarPresenterProvider = DoubleCheck.provider(ToolbarPresenter_Factory.create());

      // Scoped detail presenter whose song card and toolbar presenters are also scoped, so
      // repeated injection through one subcomponent sees the same presenters.
      this.alarmDetailPresenterProvider =
          DoubleCheck.provider(
              AlarmDetailPresenter_Factory.create(
                  MembersInjectors.<AlarmDetailPresenter>noOp(),
                  alarmDataManagerProvider,
                  triggerTimeDisplayProvider,
                  provideAnalyticsManagerProvider,
                  songCardPresenterProvider,
                  toolbarPresenterProvider));

      this.alarmDetailActivityMembersInjector =
          AlarmDetailActivity_MembersInjector.create(alarmDetailPresenterProvider);

      // Draws the dismissal subject, media player manager and schedulers from the application
      // level, so it acts on the same playback and dismissal state as the service's
      // AlarmActionsManager.
      this.alarmPresenterProvider =
          DoubleCheck.provider(
              AlarmPresenter_Factory.create(
                  MembersInjectors.<AlarmPresenter>noOp(),
                  provideDismissSubjectProvider,
                  provideNavigatorProvider,
                  alarmDataManagerProvider,
                  provideAnalyticsManagerProvider,
                  mediaPlayerManagerProvider,
                  provideRxSchedulersProvider));

      this.alarmActivityMembersInjector =
          AlarmActivity_MembersInjector.create(alarmPresenterProvider);

      // Unscoped wrapper over the scoped Activity; authenticationClientWrapper() below builds its
      // own instance instead of using this provider.
      this.authenticationClientWrapperProvider =
          AuthenticationClientWrapper_Factory.create(provideActivity$app_productionReleaseProvider);

      // Scoped per subcomponent; SongChooserPresenter and the authentication delegate share this
      // SpotifyAuthentication.
      this.provideSpotifyAuthenticationProvider =
          DoubleCheck.provider(
              ActivityModule_ProvideSpotifyAuthenticationFactory.create(
                  activityModule,
                  authenticationClientWrapperProvider,
                  SpotifyAuthenticationRequestBuilder_Factory.create()));

      // The delegate receives the unscoped SpotifyTokenUseCase provider, so any use case it gets
      // is a new instance, backed by the same repositories and recorder.
      this.spotifyAuthenticationDelegateProvider =
          DoubleCheck.provider(
              SpotifyAuthenticationDelegate_Factory.create(
                  spotifyTokenUseCaseProvider,
                  provideSpotifyAuthenticationProvider,
                  provideRxSchedulersProvider));

      // Scoped presenter combining the subcomponent's SpotifyAuthentication and delegate with the
      // application-level use case, schedulers and analytics.
      this.songChooserPresenterProvider =
          DoubleCheck.provider(
              SongChooserPresenter_Factory.create(
                  MembersInjectors.<SongChooserPresenter>noOp(),
                  provideSpotifyAuthenticationProvider,
                  spotifyUseCaseProvider,
                  spotifyAuthenticationDelegateProvider,
                  provideRxSchedulersProvider,
                  provideAnalyticsManagerProvider));

      this.songChooserActivityMembersInjector =
          SongChooserActivity_MembersInjector.create(songChooserPresenterProvider);

      // Scoped per subcomponent, so DeezerListFragment and DeezerLoginActivity injected through
      // the same subcomponent share one requester.
      this.deezerAuthenticationRequesterProvider =
          DoubleCheck.provider(
              DeezerAuthenticationRequester_Factory.create(
                  provideActivity$app_productionReleaseProvider,
                  provideDeezerAuthenticationDataProvider));

      // The fragment's injector takes seven providers. It mixes the application-level bus, use
      // case, analytics and authentication data with the activity-level requester and Navigator.
      this.deezerListFragmentMembersInjector =
          DeezerListFragment_MembersInjector.create(
              provideAnalyticsManagerProvider,
              deezerUseCaseProvider,
              provideRxSchedulersProvider,
              deezerListEventBusProvider,
              deezerAuthenticationRequesterProvider,
              provideDeezerAuthenticationDataProvider,
              provideNavigatorProvider);

      // The activity shares the application-level bus with its fragment, which lets the two
      // exchange events across subcomponents.
      this.deezerListActivityMembersInjector =
          DeezerListActivity_MembersInjector.create(
              provideAnalyticsManagerProvider, deezerListEventBusProvider);

      this.deezerLoginActivityMembersInjector =
          DeezerLoginActivity_MembersInjector.create(
              provideAnalyticsManagerProvider,
              provideNavigatorProvider,
              deezerAuthenticationRequesterProvider,
              toastHelperProvider);
    }

    @Override
    public Activity activity() {
      // Returns the same Activity on every call within this subcomponent.
      return provideActivity$app_productionReleaseProvider.get();
    }

    @Override
    public void inject(AlarmListActivity listActivity) {
      // Fills the activity's presenter field from the scoped provider, so every injection through
      // this subcomponent gets the same presenter.
      alarmListActivityMembersInjector.injectMembers(listActivity);
    }

    @Override
    public void inject(AlarmDetailActivity detailActivity) {
      alarmDetailActivityMembersInjector.injectMembers(detailActivity);
    }

    @Override
    public void inject(AlarmActivity alarmActivity) {
      // Gives the alarm screen the scoped AlarmPresenter, which is wired to the application-level
      // playback and dismissal objects.
      alarmActivityMembersInjector.injectMembers(alarmActivity);
    }

    @Override
    public void inject(SongChooserActivity songChooserActivity) {
      songChooserActivityMembersInjector.injectMembers(songChooserActivity);
    }

    @Override
    public AuthenticationClientWrapper authenticationClientWrapper() {
      // Returns a new wrapper per call, separate from the one built through the provider field.
      return new AuthenticationClientWrapper(provideActivity$app_productionReleaseProvider.get());
    }

    @Override
    public FirebaseAnalyticsWrapper firebaseAnalyticsWrapper() {
      // Returns a new wrapper per call over whatever the unscoped module provider returns, not the
      // wrapper the AnalyticsManager holds.
      return new FirebaseAnalyticsWrapper(provideFirebaseAnalyticsProvider.get());
    }

    @Override
    public AnswerWrapper answerWrapper() {
      return new AnswerWrapper(provideAnswerProvider.get());
    }

    @Override
    public CrashlyticsWrapper crashlyticsWrapper() {
      // Returns a new CrashlyticsWrapper on every call.
      return new CrashlyticsWrapper();
    }

    @Override
    public AmplitudeWrapper amplitudeWrapper() {
      return new AmplitudeWrapper(provideAmplitudeProvider.get());
    }

    @Override
    public void inject(DeezerListFragment deezerListFragment) {
      // Sets the fragment's seven injected fields; two come from this subcomponent and the rest
      // from the application level.
      deezerListFragmentMembersInjector.injectMembers(deezerListFragment);
    }

    @Override
    public void inject(DeezerListActivity deezerListActivity) {
      deezerListActivityMembersInjector.injectMembers(deezerListActivity);
    }

    @Override
    public void inject(DeezerLoginActivity deezerLoginActivity) {
      deezerLoginActivityMembersInjector.injectMembers(deezerLoginActivity);
    }
  }

  /**
   * A non-static inner class like ActivityComponentImpl. Its scoped objects, the Service and the
   * AlarmActionsManager, live as long as this instance.
   */
  private final class ServiceComponentImpl implements ServiceComponent {
    private final ServiceModule serviceModule;

    private Provider<Service> provideServiceProvider;

    private Provider<AlarmActionsManager> alarmActionsManagerProvider;

    private MembersInjector<AlarmService> alarmServiceMembersInjector;

    /**
     * Stores the module before initialize() reads it; a null module throws NullPointerException.
     */
    private ServiceComponentImpl(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // Scoped Service binding, assigned before the actions manager that takes this provider.
      this.provideServiceProvider =
          DoubleCheck.provider(ServiceModule_ProvideServiceFactory.create(serviceModule));

      // Scoped manager built from ten providers: playback, notification, vibration, data,
      // scheduling, dismissal, toasts, the service itself, schedulers and analytics. Every one
      // except the Service is application-level, so it shares them with the activity-side
      // presenters.
      this.alarmActionsManagerProvider =
          DoubleCheck.provider(
              AlarmActionsManager_Factory.create(
                  mediaPlayerManagerProvider,
                  alarmNotificationProvider,
                  alarmVibrationProvider,
                  alarmDataManagerProvider,
                  alarmSchedulerManagerProvider,
                  provideDismissSubjectProvider,
                  toastHelperProvider,
                  provideServiceProvider,
                  provideRxSchedulersProvider,
                  provideAnalyticsManagerProvider));

      this.alarmServiceMembersInjector =
          AlarmService_MembersInjector.create(alarmActionsManagerProvider);
    }

    @Override
    public Service service() {
      // Returns the same Service on every call within this subcomponent.
      return provideServiceProvider.get();
    }

    @Override
    public void inject(AlarmService alarmService) {
      // Sets the service's AlarmActionsManager field to this subcomponent's single scoped manager.
      alarmServiceMembersInjector.injectMembers(alarmService);
    }
  }
}
