/*
 * Robolectric tests of a Deezer alarm ringing. ring stores an alarm, reads the PendingIntent that
 * storing scheduled with AlarmManager, and starts AlarmService with the intent it carries. A radio
 * address must reach the playing state without any MediaPlayer being created. A playlist address
 * must instead end with exactly one MediaPlayer, started on the default alarm sound. Each test's
 * services are destroyed and its server is stopped afterwards.
 */
package com.jalberio.musicalarmclock.media.music.player

import android.app.AlarmManager
import android.media.RingtoneManager
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.TestSupport.waitUntil
import com.jalberio.musicalarmclock.media.player.PlayerState
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.service.alarm.AlarmService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import replacement.server.ReplacementServer

/** A Deezer alarm rings (J11): AlarmService started from the PendingIntent the app scheduled. */
@RunWith(RobolectricTestRunner::class)
class DeezerPlayerTest {

    private lateinit var server: ReplacementServer
    /**
     * This list is filled by the create listener set in ring, so only players made after the alarm
     * was stored are recorded.
     */
    private val mediaPlayers = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        TestSupport.prepareHost()
        server = ReplacementServer().start()
    }

    private val services = mutableListOf<ServiceController<AlarmService>>()

    @After
    fun tearDown() {
        services.forEach { it.destroy() }
        server.stop()
    }

    /** Stores an alarm of this Deezer address and rings it as AlarmManager would. */
    private fun ring(code: String, name: String) {
        val alarms = TestSupport.graph.alarmDataManager()
        // The alarm takes the id of a newly created alarm and carries the Deezer type number, the
        // address and the name.
        val alarm = Alarm(alarms.createNewAlarm().id, alarmSongConfig = AlarmSongConfig(AlarmSongType.Deezer.number, code, name))
        // toBlocking().value() waits for the store to finish, so the schedule exists before it is
        // read below.
        alarms.addOrUpdateAlarm(alarm).toBlocking().value()
        // From here on: the players of the ringing only (a ringtone's title takes one too).
        ShadowMediaPlayer.setCreateListener { _, shadow -> mediaPlayers += shadow }
        val alarmManager = TestSupport.app.getSystemService(AlarmManager::class.java)
        // With one stored alarm per test, the next scheduled alarm is this one. The !! throws at
        // once if storing scheduled nothing.
        val operation = shadowOf(alarmManager).nextScheduledAlarm!!.operation
        // startCommand(0, 1) passes flags 0 and start id 1. The controller is kept so that
        // tearDown can destroy the service.
        services += Robolectric.buildService(AlarmService::class.java, shadowOf(operation).savedIntent).create().startCommand(0, 1)
    }

    @Test
    fun aRadioAlarmPlaysThroughTheDeezerPlayer() {
        ring("deezer:/radio/37151", "Morning Radio")
        var state: PlayerState? = null
        // The subscription writes each state into the local, which the wait below polls.
        TestSupport.graph.mediaPlayerManager().currentPlayerState.subscribe { state = it }

        waitUntil("the playing state") { state is PlayerState.playingState }
        // An empty list means no MediaPlayer was created at all, so the radio did not fall back to
        // a ringtone.
        assertEquals(emptyList<ShadowMediaPlayer>(), mediaPlayers)
    }

    @Test
    fun aPlaylistAlarmWithoutPremiumFallsBackToTheDefaultRingtone() {
        ring("deezer:/playlist/1306931615", "Morning Mix")

        // Once any recorded player has STARTED, single() requires exactly one player and throws if
        // there are none or several.
        waitUntil("the default ringtone") { mediaPlayers.any { it.state == ShadowMediaPlayer.State.STARTED } }
        val defaultAlarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        assertEquals(DataSource.toDataSource(TestSupport.app, defaultAlarm), mediaPlayers.single().dataSource)
    }
}
