/*
 * Covers what happens once AlarmManager fires a stored alarm. The service posts a foreground
 * notification and holds a wake lock. It plays the configured sound with a rising volume and an
 * optional vibration. It falls back to the default alarm sound on a player error or a 30 s
 * preparation timeout, and it gives up after 10 minutes. Ringing fires the alarm, and two clocks
 * drive the timing: advance for the looper and animations, and the Rx TestScheduler clock for the
 * app's computation timers.
 */
package com.jalberio.musicalarmclock.service.alarm

import android.media.MediaPlayer
import android.net.Uri
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import com.jalberio.musicalarmclock.screen.alarm.alarm_trigger.AlarmActivity
import com.jalberio.musicalarmclock.service.alarm.config.VIBRATE_PATTERN
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager
import java.io.File
import java.util.concurrent.TimeUnit

/** J11: a stored alarm rings when AlarmManager fires it; then the rules of its sound. */
@RunWith(RobolectricTestRunner::class)
class AlarmRingTest {

    private val host = Ringing()

    @Before
    fun setUp() = host.setUp()

    @After
    fun tearDown() = host.tearDown()

    @Test
    fun aRingtoneAlarmRings() {
        // Volume rises from 0.2 to 0.8, so the midpoint is 0.5.
        val alarm = host.store(host.ringtoneConfig(vibrate = true, startVolume = 0.2f, endVolume = 0.8f))
        val service = host.fire(alarm).get()

        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Wake up", shadowOf(notification).contentTitle)
        assertEquals(listOf("Snooze", "Dismiss"), notification.actions.map { it.title.toString() })
        assertEquals(AlarmActivity::class.java.name, shadowOf(notification.fullScreenIntent).savedIntent.component!!.className)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        // A one-time alarm is switched off as soon as it fires, unlike the weekly one below.
        assertFalse(TestSupport.graph.alarmDataManager().findAlarm(alarm.id)!!.isEnabled)

        // advance(100) moves the looper in 16 ms frames, which lets the ringtone's 100 ms
        // preparation finish.
        host.advance(100)
        assertEquals(listOf(host.ringtone), host.sounding())
        assertTrue(host.vibrator.isVibrating)
        assertArrayEquals(VIBRATE_PATTERN, host.vibrator.pattern)
        // The soft wake: the volume rises from start to end over 45 s.
        val player = host.playerOf(host.ringtone)
        assertEquals(0.2f, player.leftVolume, 0.01f)
        // 22,500 ms is half the rise, so the volume should be near 0.5; a 0.4–0.6 range allows for
        // frame steps.
        host.advance(22_500)
        assertTrue(player.leftVolume in 0.4f..0.6f)
        // 100 + 22,500 + 23,000 ms has passed, more than the full rise, so the volume sits at the
        // end value.
        host.advance(23_000)
        assertEquals(0.8f, player.rightVolume, 0.001f)
    }

    @Test
    fun aWeeklyLocalSongWithoutVibrationRingsAndIsSetForNextWeek() {
        val song = Uri.fromFile(File("/sdcard/Music/morning.mp3"))
        // Prepares in 100 ms, well inside the 1,000 ms advanced below.
        host.addSound(song, 100)
        val config = AlarmSongConfig(AlarmSongType.LocalMusic.number, song.path!!, "Morning", vibrate = false)
        val alarm = host.store(config, DayOfWeek(monday = true))

        host.fire(alarm)
        host.advance(1_000)

        assertEquals(listOf(song), host.sounding())
        assertFalse(host.vibrator.isVibrating)
        // A weekly alarm stays enabled and is set again for its next day.
        assertTrue(TestSupport.graph.alarmDataManager().findAlarm(alarm.id)!!.isEnabled)
        assertEquals(alarm.whenWillTrigger().timeInMillis / 1000, host.scheduled().getValue(alarm.id).triggerAtMs / 1000)
    }

    @Test
    fun aPlayerErrorFallsBackToTheDefaultAlarm() {
        host.fire(host.store())
        // Raises an error on the ringtone's player, as if the media server died.
        host.playerOf(host.ringtone).invokeErrorListener(MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0)
        host.advance(100)

        assertEquals(listOf(host.defaultAlarm), host.sounding())
    }

    @Test
    fun aSoundStillPreparingAfter30sFallsBackToTheDefaultAlarm() {
        // A negative preparation time means this sound never finishes preparing.
        host.addSound(host.ringtone, -1)
        host.fire(host.store())

        // The timeout runs on the Rx clock, so at 29 s nothing plays yet and at 30 s the default
        // alarm starts.
        host.clock.advanceTimeBy(29, TimeUnit.SECONDS)
        host.advance(100)
        assertEquals(emptyList<Uri>(), host.sounding())
        host.clock.advanceTimeBy(1, TimeUnit.SECONDS)
        host.advance(100)
        assertEquals(listOf(host.defaultAlarm), host.sounding())
    }

    @Test
    fun anUnansweredAlarmStopsAfter10Minutes() {
        val service = host.fire(host.store()).get()
        host.advance(100)

        // At 9 minutes the ringtone still plays; one more minute stops it.
        host.clock.advanceTimeBy(9, TimeUnit.MINUTES)
        host.advance(100)
        assertEquals(listOf(host.ringtone), host.sounding())
        host.clock.advanceTimeBy(1, TimeUnit.MINUTES)
        host.advance(100)
        assertEquals(emptyList<Uri>(), host.sounding())
        assertTrue(shadowOf(service).isStoppedBySelf)
        // The wake lock is let go when the service stops itself.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }
}
