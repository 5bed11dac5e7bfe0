/*
 * Defines a closed set of fixed text labels for analytics: event names, screen names, property
 * keys attached to events, and integer user-data keys. Each object passes its text up to the root
 * class's key, so a caller holding any branch typed as AnalyticsKeys can read key without knowing
 * the leaf. The nested sealed classes group the labels, so a parameter typed to one branch, such
 * as ScreenKey, accepts only that branch's objects. ToneTypes is nested here but does not extend
 * AnalyticsKeys, so it cannot be passed where an AnalyticsKeys is expected.
 */
package com.jalberio.musicalarmclock.usecase.analytics

/**
 * Only the root stores key as a property; each subclass takes a plain constructor parameter and
 * forwards it, so every leaf exposes exactly one key.
 */
sealed class AnalyticsKeys(val key: String) {

    /**
     * Event names are split into one sealed family per feature (tone, alarm, Spotify, Deezer), and
     * every leaf is a singleton object.
     */
    sealed class Event(key: String) : AnalyticsKeys(key) {

        sealed class ToneEvent(key: String) : Event(key) {
            object SelectTone : ToneEvent("Tone Selecting")
        }

        sealed class AlarmEvent(key: String) : Event(key) {
            object Created : AlarmEvent("Alarm Created")
            object ItemClicked : AlarmEvent("Alarm Item Clicked")
            object Delete : AlarmEvent("Alarm Delete")
            object Modified : AlarmEvent("Alarm Modified")
            object ChangeEnable : AlarmEvent("Alarm Change Enable")
            object Trigger : AlarmEvent("Alarm Trigger")
            object Dismiss : AlarmEvent("Alarm Dismiss")
            object DismissByTimeout : AlarmEvent("Alarm Dismiss by timeout")
            object Snooze : AlarmEvent("Alarm Snooze")
            object ErrorPlayingSong : AlarmEvent("Alarm Error Playing Song")
        }

        sealed class SpotifyEvent(key: String) : Event(key) {
            object AuthenticationResult : SpotifyEvent("Spotify Authentication Result")
            object PlayListSelected : SpotifyEvent("Spotify Playlist Selected")
            object Confirm : SpotifyEvent("Spotify Confirm")
            object Cancel : SpotifyEvent("Spotify Cancel")
        }

        sealed class DeezerEvent(key: String) : Event(key) {
            object AuthenticationResult : DeezerEvent("Deezer Authentication Result")
            object SongSelected : DeezerEvent("Deezer Song Selected")
            object CreateAccountClick : DeezerEvent("Deezer Create Account Click")
            object LoginClick : DeezerEvent("Deezer Login click")
        }
    }

    /**
     * Screen labels sit in their own branch beside Event, so an API typed to ScreenKey cannot be
     * handed an event name.
     */
    sealed class ScreenKey(key: String) : AnalyticsKeys(key) {
        object AlarmList : ScreenKey("Alarm List")
        object AlarmDetail : ScreenKey("Alarm Detail")
        object SpotifyPlayList : ScreenKey("Spotify Playlist")
        object DeezerList : ScreenKey("Deezer List")
        object DeezerLogin : ScreenKey("Deezer Login")
        object Wakeup : ScreenKey("Wakeup")
    }

    /**
     * EventKey holds the property names attached to an event, not event names. Key text repeats
     * across families: "Id" in AlarmEventKey and PlayListEventKey, "Auth Response" in both auth
     * families, and "Song Type" twice. Such objects are distinct, but their key strings are equal,
     * so code that compares or stores by key alone cannot tell them apart.
     */
    sealed class EventKey(key: String) : AnalyticsKeys(key) {

        sealed class AlarmEventKey(key: String) : EventKey(key) {
            object Id : AlarmEventKey("Id")
            object Hour : AlarmEventKey("Hour")
            object Minute : AlarmEventKey("Minute")
            object Label : AlarmEventKey("Label")
            object IsEnabled : AlarmEventKey("Is Enabled")
            object LastUpdate : AlarmEventKey("Last Update")
        }

        sealed class AlarmSongConfigEventKey(key: String) : EventKey(key) {
            object SongType : AlarmSongConfigEventKey("Song Type")
            object SongCode : AlarmSongConfigEventKey("Song Code")
            object SongName : AlarmSongConfigEventKey("Song Name")
            object SongSubType : AlarmSongConfigEventKey("Song Sub Type")
            /**
             * These three object names start in lower case, unlike the rest, while their key text
             * is capitalized; references must use the names exactly as written.
             */
            object vibrate : AlarmSongConfigEventKey("Vibrate")
            object endVolume : AlarmSongConfigEventKey("End Volume")
            object startVolume : AlarmSongConfigEventKey("Start Volume")
        }

        sealed class DayOfWeekEventKey(key: String) : EventKey(key) {
            object Sunday : DayOfWeekEventKey("Sunday")
            object Monday : DayOfWeekEventKey("Monday")
            object Tuesday : DayOfWeekEventKey("Tuesday")
            object Wednesday : DayOfWeekEventKey("Wednesday")
            object Thursday : DayOfWeekEventKey("Thursday")
            object Friday : DayOfWeekEventKey("Friday")
            object Saturday : DayOfWeekEventKey("Saturday")
        }

        sealed class PlayListEventKey(key: String) : EventKey(key) {
            object IsCollaborative : PlayListEventKey("Is Collaborative")
            object Id : PlayListEventKey("Id")
            object Name : PlayListEventKey("Name")
            object OwnerId : PlayListEventKey("Owner Id")
            object OwnerUri : PlayListEventKey("Owner Uri")
            object IsPublic : PlayListEventKey("Is Public")
            /**
             * The object name and the sent text differ here: TracksCount is logged as "Number Of
             * Tracks".
             */
            object TracksCount : PlayListEventKey("Number Of Tracks")
            object Type : PlayListEventKey("Type")
            object Uri : PlayListEventKey("Uri")
        }

        sealed class SpotifyAuthEventKey(key: String) : EventKey(key) {
            object AuthResponse : SpotifyAuthEventKey("Auth Response")
        }
        sealed class DeezerAuthEventKey(key: String) : EventKey(key) {
            object AuthResponse : DeezerAuthEventKey("Auth Response")
        }

        /**
         * Type, Uri and Name send the same text as the matching PlayListEventKey objects.
         */
        sealed class DeezerSongSelectEventKey(key: String) : EventKey(key) {
            object Type : DeezerSongSelectEventKey("Type")
            object Uri : DeezerSongSelectEventKey("Uri")
            object Name : DeezerSongSelectEventKey("Name")
        }

        sealed class SongChooseEventKey(key: String) : EventKey(key) {
            object SongType : SongChooseEventKey("Song Type")
        }

        /**
         * ExceptionClass is sent as "Exception"; the message goes under a separate key.
         */
        sealed class ExceptionEventKey(key: String) : EventKey(key) {
            object ExceptionClass : ExceptionEventKey("Exception")
            object ExceptionMessage : ExceptionEventKey("Exception Message")
        }
    }

    sealed class UserData(key: String) : AnalyticsKeys(key) {

        /**
         * The three keys differ only by the service named in their text.
         */
        sealed class UserDataInteger(key: String) : UserData(key) {
            object ActiveAlarm : UserDataInteger("Active alarm")
            object ActiveAlarmWithSpotify : UserDataInteger("Active alarm with Spotify")
            object ActiveAlarmWithDeezer : UserDataInteger("Active alarm with Deezer")
        }
    }

    /**
     * ToneTypes declares its own key instead of inheriting it. Because it is a nested class rather
     * than an inner one, its objects need no AnalyticsKeys instance.
     */
    sealed class ToneTypes(val key: String) {
        object RingtoneToneType : ToneTypes("Ringtone")
        object LocalMusicToneType : ToneTypes("Local Music")
        object SpotifyToneType : ToneTypes("Spotify")
        object DeezerToneType : ToneTypes("Deezer")
    }
}
