/*
 * Forwards each analytics call from the app to four tracking backends: Firebase Analytics,
 * Answers, Crashlytics and Amplitude. The wrappers for these backends are injected at
 * construction. Each public method calls the four wrappers in the same fixed order and passes each
 * one a builder block. The block fills a BaseAnalyticsWrapper.EventObject with keyed parameters.
 * The private add helpers turn alarms, song configurations, playlists and exceptions into those
 * key/value pairs, and some helpers nest: alarm data pulls in the song configuration and the
 * weekday flags. The class keeps no state besides the four wrappers, so its calls need no
 * particular order.
 */
package com.jalberio.musicalarmclock.usecase.analytics

import android.app.Activity

import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationRequester
import com.jalberio.musicalarmclock.media.deezer.DeezerSongType
import com.jalberio.musicalarmclock.media.deezer.DeezerUri
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import com.jalberio.musicalarmclock.model.entities.spotify.playlist.PlayList
import com.jalberio.musicalarmclock.screen.spotify.SpotifyAuthenticationDelegate
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AmplitudeWrapper
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.AnswerWrapper
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.BaseAnalyticsWrapper
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.CrashlyticsWrapper
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.FirebaseAnalyticsWrapper

import java.util.Calendar

/**
 * Holds the four wrappers. Each method calls them one after another without catching anything, so
 * an exception from one wrapper keeps the later wrappers from receiving that call.
 */
class AnalyticsManager(
    private val firebaseAnalyticsWrapper: FirebaseAnalyticsWrapper,
    private val answerWrapper: AnswerWrapper,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val amplitudeWrapper: AmplitudeWrapper
) {

    /**
     * Passes the activity along with the screen key, because each wrapper's logScreen takes both.
     */
    fun logScreen(activity: Activity, screenKey: AnalyticsKeys.ScreenKey) {
        firebaseAnalyticsWrapper.logScreen(activity, screenKey)
        answerWrapper.logScreen(activity, screenKey)
        crashlyticsWrapper.logScreen(activity, screenKey)
        amplitudeWrapper.logScreen(activity, screenKey)
    }

    /**
     * Each block runs with the wrapper's EventObject as receiver, so `this` inside it is that
     * object. A separate block is built for each wrapper, so addAlarmData runs four times per call
     * and builds a fresh Calendar each time.
     */
    fun logAlarmEvent(alarmEvent: AnalyticsKeys.Event.AlarmEvent, alarm: Alarm) {
        firebaseAnalyticsWrapper.logEvent(alarmEvent) { addAlarmData(this, alarm) }
        answerWrapper.logEvent(alarmEvent) { addAlarmData(this, alarm) }
        crashlyticsWrapper.logEvent(alarmEvent) { addAlarmData(this, alarm) }
        amplitudeWrapper.logEvent(alarmEvent) { addAlarmData(this, alarm) }
    }

    /**
     * Uses the same alarm event keys as logAlarmEvent, but the parameters carry only the song
     * configuration, with no alarm id, time, label or weekday fields.
     */
    fun logAlarmSongEvent(alarmEvent: AnalyticsKeys.Event.AlarmEvent, alarmSongConfig: AlarmSongConfig) {
        firebaseAnalyticsWrapper.logEvent(alarmEvent) { addAlarmSongConfig(this, alarmSongConfig) }
        answerWrapper.logEvent(alarmEvent) { addAlarmSongConfig(this, alarmSongConfig) }
        crashlyticsWrapper.logEvent(alarmEvent) { addAlarmSongConfig(this, alarmSongConfig) }
        amplitudeWrapper.logEvent(alarmEvent) { addAlarmSongConfig(this, alarmSongConfig) }
    }

    /**
     * The event key is always ErrorPlayingSong. Each event carries the song settings and the
     * exception class, plus the exception message when one exists.
     */
    fun logAlarmPlayError(alarmSongConfig: AlarmSongConfig, throwable: Throwable) {
        firebaseAnalyticsWrapper.logEvent(AnalyticsKeys.Event.AlarmEvent.ErrorPlayingSong) {
            addAlarmSongConfig(this, alarmSongConfig)
            addException(this, throwable)
        }
        answerWrapper.logEvent(AnalyticsKeys.Event.AlarmEvent.ErrorPlayingSong) {
            addAlarmSongConfig(this, alarmSongConfig)
            addException(this, throwable)
        }
        crashlyticsWrapper.logEvent(AnalyticsKeys.Event.AlarmEvent.ErrorPlayingSong) {
            addAlarmSongConfig(this, alarmSongConfig)
            addException(this, throwable)
        }
        amplitudeWrapper.logEvent(AnalyticsKeys.Event.AlarmEvent.ErrorPlayingSong) {
            addAlarmSongConfig(this, alarmSongConfig)
            addException(this, throwable)
        }
    }

    /**
     * With the default null playlist, the event still goes to all four wrappers but with no
     * parameters. For example, logPlaylistEvent(someEvent) records only the event key.
     */
    fun logPlaylistEvent(
        spotifyEvent: AnalyticsKeys.Event.SpotifyEvent,
        playList: PlayList? = null
    ) {
        firebaseAnalyticsWrapper.logEvent(spotifyEvent) { playList?.let { addPlaylistData(this, it) } }
        answerWrapper.logEvent(spotifyEvent) { playList?.let { addPlaylistData(this, it) } }
        crashlyticsWrapper.logEvent(spotifyEvent) { playList?.let { addPlaylistData(this, it) } }
        amplitudeWrapper.logEvent(spotifyEvent) { playList?.let { addPlaylistData(this, it) } }
    }

    /**
     * The signature accepts only integer-typed user data keys, and each backend receives the same
     * value.
     */
    fun setUserProperty(event: AnalyticsKeys.UserData.UserDataInteger, value: Int) {
        firebaseAnalyticsWrapper.setUserProperty(event, value)
        answerWrapper.setUserProperty(event, value)
        crashlyticsWrapper.setUserProperty(event, value)
        amplitudeWrapper.setUserProperty(event, value)
    }

    /**
     * Records the Spotify authentication outcome as a single string parameter holding the
     * response's name, so each outcome is identified by that text.
     */
    fun logPlaylistAuthenticationEvent(authentication: SpotifyAuthenticationDelegate.AuthResponse) {
        firebaseAnalyticsWrapper.logEvent(AnalyticsKeys.Event.SpotifyEvent.AuthenticationResult) {
            addString(
                AnalyticsKeys.EventKey.SpotifyAuthEventKey.AuthResponse.key,
                authentication.name
            )
        }
        answerWrapper.logEvent(AnalyticsKeys.Event.SpotifyEvent.AuthenticationResult) {
            addString(
                AnalyticsKeys.EventKey.SpotifyAuthEventKey.AuthResponse.key,
                authentication.name
            )
        }
        crashlyticsWrapper.logEvent(AnalyticsKeys.Event.SpotifyEvent.AuthenticationResult) {
            addString(
                AnalyticsKeys.EventKey.SpotifyAuthEventKey.AuthResponse.key,
                authentication.name
            )
        }
        amplitudeWrapper.logEvent(AnalyticsKeys.Event.SpotifyEvent.AuthenticationResult) {
            addString(
                AnalyticsKeys.EventKey.SpotifyAuthEventKey.AuthResponse.key,
                authentication.name
            )
        }
    }

    /**
     * Sends the song type as its analytics key string. addAlarmSongConfig uses the same mapping,
     * so a selected tone and an alarm's song type produce the same values.
     */
    fun logToneSelected(songType: AlarmSongType) {
        firebaseAnalyticsWrapper.logEvent(AnalyticsKeys.Event.ToneEvent.SelectTone) {
            addString(
                AnalyticsKeys.EventKey.SongChooseEventKey.SongType.key,
                songType.analyticsKey.key
            )
        }
        answerWrapper.logEvent(AnalyticsKeys.Event.ToneEvent.SelectTone) {
            addString(
                AnalyticsKeys.EventKey.SongChooseEventKey.SongType.key,
                songType.analyticsKey.key
            )
        }
        crashlyticsWrapper.logEvent(AnalyticsKeys.Event.ToneEvent.SelectTone) {
            addString(
                AnalyticsKeys.EventKey.SongChooseEventKey.SongType.key,
                songType.analyticsKey.key
            )
        }
        amplitudeWrapper.logEvent(AnalyticsKeys.Event.ToneEvent.SelectTone) {
            addString(
                AnalyticsKeys.EventKey.SongChooseEventKey.SongType.key,
                songType.analyticsKey.key
            )
        }
    }

    /**
     * Generic path for events that need no parameters: the empty block leaves each EventObject as
     * the wrapper created it.
     */
    fun logEvent(event: AnalyticsKeys.Event) {
        firebaseAnalyticsWrapper.logEvent(event) { }
        answerWrapper.logEvent(event) { }
        crashlyticsWrapper.logEvent(event) { }
        amplitudeWrapper.logEvent(event) { }
    }

    /**
     * Sends three string parameters: the URI converted with toString, the display name as given,
     * and the type string taken from the song type.
     */
    fun logDeezerSelectedSong(type: DeezerSongType, uri: DeezerUri, name: String) {
        firebaseAnalyticsWrapper.logEvent(AnalyticsKeys.Event.DeezerEvent.SongSelected) {
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Uri.key, uri.toString())
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Name.key, name)
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Type.key, type.type)
        }
        answerWrapper.logEvent(AnalyticsKeys.Event.DeezerEvent.SongSelected) {
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Uri.key, uri.toString())
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Name.key, name)
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Type.key, type.type)
        }
        crashlyticsWrapper.logEvent(AnalyticsKeys.Event.DeezerEvent.SongSelected) {
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Uri.key, uri.toString())
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Name.key, name)
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Type.key, type.type)
        }
        amplitudeWrapper.logEvent(AnalyticsKeys.Event.DeezerEvent.SongSelected) {
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Uri.key, uri.toString())
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Name.key, name)
            addString(AnalyticsKeys.EventKey.DeezerSongSelectEventKey.Type.key, type.type)
        }
    }

    /**
     * Records the Deezer authentication response name the same way logPlaylistAuthenticationEvent
     * does, but under the Deezer event and key.
     */
    fun logDeezerAuthResult(authResponse: DeezerAuthenticationRequester.AuthResponse) {
        firebaseAnalyticsWrapper.logEvent(AnalyticsKeys.Event.DeezerEvent.AuthenticationResult) {
            addString(AnalyticsKeys.EventKey.DeezerAuthEventKey.AuthResponse.key, authResponse.name)
        }
        answerWrapper.logEvent(AnalyticsKeys.Event.DeezerEvent.AuthenticationResult) {
            addString(AnalyticsKeys.EventKey.DeezerAuthEventKey.AuthResponse.key, authResponse.name)
        }
        crashlyticsWrapper.logEvent(AnalyticsKeys.Event.DeezerEvent.AuthenticationResult) {
            addString(AnalyticsKeys.EventKey.DeezerAuthEventKey.AuthResponse.key, authResponse.name)
        }
        amplitudeWrapper.logEvent(AnalyticsKeys.Event.DeezerEvent.AuthenticationResult) {
            addString(AnalyticsKeys.EventKey.DeezerAuthEventKey.AuthResponse.key, authResponse.name)
        }
    }

    /**
     * Flattens a playlist into parameters. The owner's id and uri become two separate keys, and
     * tracks.total is sent as an int count instead of the track list.
     */
    private fun addPlaylistData(
        eventObject: BaseAnalyticsWrapper.EventObject,
        playList: PlayList
    ) {
        eventObject.addBoolean(
            AnalyticsKeys.EventKey.PlayListEventKey.IsCollaborative.key,
            playList.collaborative
        )

        eventObject.addString(AnalyticsKeys.EventKey.PlayListEventKey.Id.key, playList.id)
        eventObject.addString(AnalyticsKeys.EventKey.PlayListEventKey.Name.key, playList.name)

        eventObject.addString(AnalyticsKeys.EventKey.PlayListEventKey.OwnerId.key, playList.owner.id)
        eventObject.addString(AnalyticsKeys.EventKey.PlayListEventKey.OwnerUri.key, playList.owner.uri)

        // public is nullable. When it is null, the IsPublic key is left out entirely rather than
        // sent as false.
        playList.public?.let {
            eventObject.addBoolean(AnalyticsKeys.EventKey.PlayListEventKey.IsPublic.key, it)
        }

        eventObject.addInt(AnalyticsKeys.EventKey.PlayListEventKey.TracksCount.key, playList.tracks.total)
        eventObject.addString(AnalyticsKeys.EventKey.PlayListEventKey.Type.key, playList.type)
        eventObject.addString(AnalyticsKeys.EventKey.PlayListEventKey.Uri.key, playList.uri)
    }

    private fun addAlarmData(
        eventObject: BaseAnalyticsWrapper.EventObject,
        alarm: Alarm
    ) {
        // alarm.lastUpdate is read as epoch milliseconds. Loading it into a Calendar and reading
        // time gives the Date that addDate takes; for example, 0 gives the epoch instant itself.
        val lastUpdate = Calendar.getInstance().apply { timeInMillis = alarm.lastUpdate }
        eventObject.addInt(AnalyticsKeys.EventKey.AlarmEventKey.Id.key, alarm.id)
        eventObject.addInt(AnalyticsKeys.EventKey.AlarmEventKey.Hour.key, alarm.timeHour)
        eventObject.addInt(AnalyticsKeys.EventKey.AlarmEventKey.Minute.key, alarm.timeMinute)
        eventObject.addString(AnalyticsKeys.EventKey.AlarmEventKey.Label.key, alarm.label)
        eventObject.addBoolean(AnalyticsKeys.EventKey.AlarmEventKey.IsEnabled.key, alarm.isEnabled)
        eventObject.addDate(AnalyticsKeys.EventKey.AlarmEventKey.LastUpdate.key, lastUpdate.time)

        // The nested helpers write song and weekday keys into the same EventObject, so one alarm
        // event carries all three groups of fields.
        addAlarmSongConfig(eventObject, alarm.alarmSongConfig)
        addDayOfWeekData(eventObject, alarm.dayOfWeek)
    }

    /**
     * Always emits all seven weekday booleans. An alarm that repeats only on Monday sends Monday
     * as true and the other six days as false.
     */
    private fun addDayOfWeekData(
        eventObject: BaseAnalyticsWrapper.EventObject,
        dayOfWeek: DayOfWeek
    ) {
        eventObject.addBoolean(AnalyticsKeys.EventKey.DayOfWeekEventKey.Sunday.key, dayOfWeek.sunday)
        eventObject.addBoolean(AnalyticsKeys.EventKey.DayOfWeekEventKey.Monday.key, dayOfWeek.monday)
        eventObject.addBoolean(AnalyticsKeys.EventKey.DayOfWeekEventKey.Tuesday.key, dayOfWeek.tuesday)
        eventObject.addBoolean(AnalyticsKeys.EventKey.DayOfWeekEventKey.Wednesday.key, dayOfWeek.wednesday)
        eventObject.addBoolean(AnalyticsKeys.EventKey.DayOfWeekEventKey.Thursday.key, dayOfWeek.thursday)
        eventObject.addBoolean(AnalyticsKeys.EventKey.DayOfWeekEventKey.Friday.key, dayOfWeek.friday)
        eventObject.addBoolean(AnalyticsKeys.EventKey.DayOfWeekEventKey.Saturday.key, dayOfWeek.saturday)
    }

    private fun addAlarmSongConfig(
        eventObject: BaseAnalyticsWrapper.EventObject,
        alarmSongConfig: AlarmSongConfig
    ) {
        // songType() is called here and again in the Deezer check below. Its analyticsKey supplies
        // the string that is sent.
        eventObject.addString(
            AnalyticsKeys.EventKey.AlarmSongConfigEventKey.SongType.key,
            alarmSongConfig.songType().analyticsKey.key
        )
        eventObject.addString(AnalyticsKeys.EventKey.AlarmSongConfigEventKey.SongCode.key, alarmSongConfig.alarmSongCode)
        eventObject.addString(AnalyticsKeys.EventKey.AlarmSongConfigEventKey.SongName.key, alarmSongConfig.alarmSongName)
        // Only Deezer songs get a sub-type: the song code is parsed as a DeezerUri and its type
        // string is sent. Codes of other song types never go through DeezerUri here.
        if (alarmSongConfig.songType() == AlarmSongType.Deezer) {
            eventObject.addString(
                AnalyticsKeys.EventKey.AlarmSongConfigEventKey.SongSubType.key,
                DeezerUri(alarmSongConfig.alarmSongCode).type.type
            )
        }

        // Vibration and both volume levels are sent as stored, with the volumes as floats and no
        // scaling.
        eventObject.addBoolean(AnalyticsKeys.EventKey.AlarmSongConfigEventKey.vibrate.key, alarmSongConfig.vibrate)
        eventObject.addFloat(AnalyticsKeys.EventKey.AlarmSongConfigEventKey.startVolume.key, alarmSongConfig.startVolume)
        eventObject.addFloat(AnalyticsKeys.EventKey.AlarmSongConfigEventKey.endVolume.key, alarmSongConfig.endVolume)
    }

    private fun addException(
        eventObject: BaseAnalyticsWrapper.EventObject,
        throwable: Throwable
    ) {
        // The class name alone, so events group by class; the message has its own key below.
        eventObject.addString(AnalyticsKeys.EventKey.ExceptionEventKey.ExceptionClass.key, throwable.javaClass.name)

        // A null message adds no key, so an exception without text is recorded by its class only.
        throwable.message?.let { eventObject.addString(AnalyticsKeys.EventKey.ExceptionEventKey.ExceptionMessage.key, it) }
    }

    /**
     * Applies one block to each wrapper itself rather than to an EventObject, in the same order
     * the public methods use.
     */
    private fun sendEvent(block: BaseAnalyticsWrapper.() -> Unit) {
        firebaseAnalyticsWrapper.block()
        answerWrapper.block()
        crashlyticsWrapper.block()
        amplitudeWrapper.block()
    }
}
