/*
 * Robolectric tests of the screen a fired alarm opens, driven through a Ringing host that stores
 * an alarm, fires it into the service, opens the screen for that service and advances the clock.
 * setUp and tearDown hand each test's lifecycle to that same host. One test checks the lock-screen
 * flag, the label and the change from the music placeholder to the music content. The other taps
 * dismiss, then checks that sound, vibration, the notification, the foreground service and the
 * wake lock have stopped and that the screen is finishing.
 */
package com.jalberio.musicalarmclock.screen.alarm.alarm_trigger

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.service.alarm.Ringing
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPowerManager

/** J12 and J13: the alarm screen of a ringing alarm, and a dismiss from it. */
@RunWith(RobolectricTestRunner::class)
class AlarmScreenTest {

    private val host = Ringing()

    @Before
    fun setUp() = host.setUp()

    @After
    fun tearDown() = host.tearDown()

    /**
     * True only for View.VISIBLE, so GONE and INVISIBLE both read as hidden.
     */
    private fun AlarmActivity.visible(id: Int) = findViewById(id).visibility == View.VISIBLE

    @Test
    fun theScreenShowsTheLabelThenLoadingThenPlaying() {
        val screen = host.openScreen(host.fire(host.store()))

        // The window has to carry FLAG_SHOW_WHEN_LOCKED for the screen to appear over a locked
        // device.
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED != 0)
        assertEquals("Wake up", (screen.findViewById(R.id.alarm_title) as TextView).text.toString())
        assertTrue(screen.visible(R.id.musicPlaceholder))
        assertFalse(screen.visible(R.id.musicContent))
        // Prepared after 100 ms; the screen's transition then takes its time.
        host.advance(1_000)
        assertFalse(screen.visible(R.id.musicPlaceholder))
        assertTrue(screen.visible(R.id.musicContent))
    }

    @Test
    fun dismissFromTheScreenStopsTheAlarm() {
        val service = host.fire(host.store())
        // Unlike the first test, the screen opens only after the 100 ms in which the player is
        // prepared, so the dismiss meets a prepared alarm.
        host.advance(100)
        val screen = host.openScreen(service)

        screen.findViewById(R.id.dismissButton).performClick()
        // The checks below rely on the service receiving what the click sent through host.deliver,
        // followed by another 100 ms of clock.
        host.deliver(service)
        host.advance(100)

        assertEquals(emptyList<Uri>(), host.sounding())
        assertTrue(host.vibrator.isCancelled)
        val notifications = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(notifications).size())
        assertTrue(shadowOf(service.get()).isForegroundStopped)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
        assertTrue(screen.isFinishing)
    }
}
