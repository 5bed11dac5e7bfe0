/*
 * Robolectric tests of Spotify alarms ringing against the replacement server. signIn drives
 * SongChooserActivity through its login result, which stores the tokens. ring stores an alarm,
 * fires its scheduled PendingIntent through the shadow AlarmManager, and starts AlarmService from
 * the intent that firing started. Success is read from the app's Spotify player state and the
 * SDK's last player. Fallback shows as a MediaPlayer started on the default alarm sound.
 */
package com.jalberio.musicalarmclock.media.spotify.player

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.view.View
import com.jalberio.musicalarmclock.IntentCreator
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.media.player.PlayerState
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.screen.spotify.SongChooserActivity
import com.jalberio.musicalarmclock.service.alarm.AlarmService
import com.spotify.sdk.android.authentication.LoginActivity
import com.spotify.sdk.android.player.Error
import com.spotify.sdk.android.player.Spotify
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import replacement.server.ReplacementServer

/** J11 for Spotify alarms: the token refreshed, the playlist's tracks read and played; the fallbacks. */
@RunWith(RobolectricTestRunner::class)
class SpotifyRingTest {

    private lateinit var server: ReplacementServer
    /**
     * Recording starts in setUp, so players made during sign-in are included too.
     * defaultRingtonePlays therefore matches players by data source and state rather than counting
     * them.
     */
    private val mediaPlayers = mutableListOf<MediaPlayer>()

    @Before
    fun setUp() {
        server = ReplacementServer().start()
        TestSupport.prepareHost()
        ShadowMediaPlayer.setCreateListener { player, _ -> mediaPlayers += player }
    }

    private val services = mutableListOf<ServiceController<AlarmService>>()

    @After
    fun tearDown() {
        services.forEach { it.destroy() }
        server.stop()
    }

    @Test
    fun aSpotifyAlarmPlaysItsPlaylist() {
        signIn()
        // The signed-in test uses this full address, with its user segment, and expects playback.
        ring("spotify:user:early.riser:playlist:wakeup01")

        TestSupport.waitUntil("the playing state") { spotifyPlays() }
        val player = Spotify.getLastPlayer()
        // The queue can still be filling after playback starts, so it gets its own wait. Four
        // entries follow the playing track.
        TestSupport.waitUntil("the queued tracks") { player.queue.size == 4 }
        assertEquals("spotify:track:trk0101", player.playingUri)
        // (2..5) yields trk0102 to trk0105. With shuffle off, the playlist's next four tracks
        // queue in order behind the first.
        assertEquals((2..5).map { "spotify:track:trk010$it" }, player.queue)
        // Spotify played, so the default alarm sound must not have started as well.
        assertFalse(defaultRingtonePlays())
    }

    @Test
    fun withNoStoredRefreshTokenTheDefaultRingtonePlays() {
        // Without signIn no refresh token is stored, and the alarm must fall back to the default
        // sound.
        ring("spotify:user:early.riser:playlist:wakeup01")
        waitForDefaultRingtone()
    }

    @Test
    fun aWrongAddressOrAPlayerErrorFallsBackToTheDefaultRingtone() {
        signIn()
        // This address lacks the user segment that the working addresses have, and it must fall
        // back.
        val wrongAddress = ring("spotify:playlist:wakeup01")
        waitForDefaultRingtone()
        // The first service is destroyed before the second alarm, so the two rings do not overlap.
        wrongAddress.destroy()

        ring("spotify:user:early.riser:playlist:wakeup02")
        TestSupport.waitUntil("the playing state") { spotifyPlays() }
        // kSpErrorFailed is reported as a playback failure on the playing SDK player. The app must
        // react by switching to the default ringtone.
        Spotify.getLastPlayer().failPlayback(Error.kSpErrorFailed)
        waitForDefaultRingtone()
    }

    /** Logs in through the chooser as the host would, which stores the tokens. */
    private fun signIn() {
        val chooser = Robolectric.buildActivity(SongChooserActivity::class.java, Intent()).setup().get()
        // The chooser starts the login for a result. Answering it with RESULT_OK and a code stands
        // for a completed login.
        val login = shadowOf(chooser).nextStartedActivityForResult
        shadowOf(chooser).receiveResult(login.intent, Activity.RESULT_OK,
                Intent().putExtra(LoginActivity.EXTRA_CODE, "spotify-login-code"))
        // The message view turning visible marks the end of the login. The exchange may need
        // background work, so the wait polls instead of checking once.
        TestSupport.waitUntil("the login") { chooser.findViewById(R.id.message).visibility == View.VISIBLE }
    }

    /** Stores a Spotify alarm, then fires its schedule as AlarmManager would. */
    private fun ring(playlist: String): ServiceController<AlarmService> {
        val data = TestSupport.graph.alarmDataManager()
        val id = data.createNewAlarm().id
        // shuffle = false fixes the track order, which aSpotifyAlarmPlaysItsPlaylist relies on.
        data.addOrUpdateAlarm(Alarm(id, alarmSongConfig = AlarmSongConfig(AlarmSongType.Spotify.number,
                playlist, "Wake-up", shuffle = false))).toBlocking().value()
        val alarmManager = shadowOf(TestSupport.app.getSystemService(AlarmManager::class.java))
        // single picks the one schedule whose intent carries this alarm's id, because alarms rung
        // earlier in the same test may still be scheduled. It throws if none or several match.
        alarmManager.fireAlarm(alarmManager.scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.getSerializableExtra(IntentCreator.KEY_ALARM_ID) == id
        })
        // The shadow records the service start that firing caused instead of running it, so the
        // service is built from that intent here.
        val intent = shadowOf(TestSupport.app).nextStartedService
        return Robolectric.buildService(AlarmService::class.java, intent).create().startCommand(0, 1).also { services += it }
    }

    private fun spotifyPlays(): Boolean {
        var playing = false
        // This reads one state synchronously and drops the subscription at once. If no value
        // arrives on subscription, playing stays false and waitUntil polls again.
        TestSupport.graph.spotifyPlayer().playerStateObservable.first()
                .subscribe { playing = it is PlayerState.playingState }.unsubscribe()
        return playing
    }

    private fun waitForDefaultRingtone() = TestSupport.waitUntil("the default ringtone") { defaultRingtonePlays() }

    private fun defaultRingtonePlays(): Boolean {
        val ringtone = DataSource.toDataSource(TestSupport.app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
        // Both tests must hold for the same player: it plays the default alarm sound and it is
        // STARTED.
        return mediaPlayers.any { shadowOf(it).dataSource == ringtone && shadowOf(it).state == ShadowMediaPlayer.State.STARTED }
    }
}
