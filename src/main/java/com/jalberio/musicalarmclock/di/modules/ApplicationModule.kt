/*
 * Provides the application's shared objects, all derived from the one AlarmApplication passed in:
 * the application itself under three types, system services fetched from it and cast, analytics
 * clients, and app-wide helpers. Providers marked @Singleton give one instance per component. The
 * others run on every request, though several return a library's shared instance or a cached
 * value. The Amplitude client is set up lazily, so the offline property and the key are read only
 * when it is first requested.
 */
package com.jalberio.musicalarmclock.di.modules

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Vibrator
import android.preference.PreferenceManager
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.crashlytics.android.answers.Answers
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalberio.musicalarmclock.AlarmApplication
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationData
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper
import com.jalberio.musicalarmclock.media.music.player.MusicPlayer
import com.jalberio.musicalarmclock.rx.RxSchedulers
import com.jalberio.musicalarmclock.service.alarm.config.DismissSubject
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AmplitudeWrapper
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AnswerWrapper
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.CrashlyticsWrapper
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.FirebaseAnalyticsWrapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Key handed to Amplitude's initialize when the client is first built.
 */
const val AMPLITUDE_KEY = "YOUR_AMPLITUDE_KEY"

/**
 * When this system property is "true", Amplitude keeps its events on the device and uploads none.
 */
const val ANALYTICS_OFFLINE_PROPERTY = "musicalarmclock.analytics.offline"

/**
 * Dagger module for the whole application: system services, analytics backends and app-wide
 * singletons. Open, like ActivityModule, so a subclass can override a provider.
 */
@Module
open class ApplicationModule(private val application: AlarmApplication) {

    /**
     * Initialised once, on first use.
     */
    private val amplitudeClient: AmplitudeClient by lazy {
        val client = Amplitude.getInstance()
        // Offline mode is set before initialize, so the client is offline from the start. A
        // missing property, or any value other than exactly "true", leaves it online.
        if (System.getProperty(ANALYTICS_OFFLINE_PROPERTY) == "true") client.setOffline(true)
        // initialize returns the client and enableForegroundTracking is chained on it; that last
        // expression is the value the lazy property keeps.
        client.initialize(application, AMPLITUDE_KEY).enableForegroundTracking(application)
    }

    @Provides
    open fun provideContext(): Context = application

    @Singleton @Provides
    open fun provideAlarmApplicationContext(): AlarmApplication = application

    @Singleton @Provides
    open fun provideApplicationContext(): Application = application

    /**
     * The cast throws if getSystemService returns null; the same holds for the audio, notification
     * and vibrator providers.
     */
    @Provides
    open fun provideAlarmManager(): AlarmManager =
        application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Unscoped, yet every call returns the same client because the lazy property caches it; the
     * first call here triggers its setup.
     */
    @Provides
    open fun provideAmplitude(): AmplitudeClient = amplitudeClient

    @Singleton @Provides
    open fun provideAnalyticsManager(firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
                                     answerWrapper: AnswerWrapper,
                                     crashlyticsWrapper: CrashlyticsWrapper,
                                     amplitudeWrapper: AmplitudeWrapper): AnalyticsManager =
        AnalyticsManager(firebaseAnalyticsWrapper, answerWrapper, crashlyticsWrapper, amplitudeWrapper)

    @Provides
    open fun provideAnswer(): Answers = Answers.getInstance()

    @Provides
    open fun provideAudioManager(): AudioManager =
        application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Provides
    open fun provideDeezerAuthenticationData(): DeezerAuthenticationData = DeezerAuthenticationData(application)

    @Singleton @Provides
    open fun provideDismissSubject(): DismissSubject = DismissSubject()

    @Provides
    open fun provideFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(application)

    /**
     * The MusicPlayer is built from the injected AlarmApplication, which is the same object this
     * module holds, and a RingtoneDataHelper, once per component.
     */
    @Singleton @Provides
    open fun provideMusicPlayer(alarmApplication: AlarmApplication, ringtoneDataHelper: RingtoneDataHelper): MusicPlayer =
        MusicPlayer(alarmApplication, ringtoneDataHelper)

    @Provides
    open fun provideNotificationManager(): NotificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Unscoped, so the default preferences are looked up again on each request.
     */
    @Provides
    open fun providePreferenceManager(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)

    @Singleton @Provides
    open fun provideRxSchedulers(): RxSchedulers = RxSchedulers()

    @Provides
    open fun provideVibrator(): Vibrator =
        application.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
}
