/*
 * Drives the ringing notification's Snooze and Dismiss actions against a live AlarmService, with
 * Ringing as host. action picks a button's PendingIntent by its title, and tap sends it, then
 * passes the intent it starts back to the same service as start id 2. After that, tap moves the
 * looper clock 100 ms so the service can act. The tests then check the sounds, the vibrator, the
 * service's stop and AlarmManager's schedule.
 */
package com.jalberio.musicalarmclock.service.alarm

import android.app.PendingIntent
import android.net.Uri
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast

/** J13 and J14 from the notification's actions: dismiss, snooze, and a dismiss once it is over. */
@RunWith(RobolectricTestRunner::class)
class AlarmNotificationActionsTest {

    private val host = Ringing()

    @Before
    fun setUp() = host.setUp()

    @After
    fun tearDown() = host.tearDown()

    /** The ringing notification's action named [title]. */
    private fun action(service: ServiceController<AlarmService>, title: String) =
            shadowOf(service.get()).lastForegroundNotification.actions.single { it.title == title }.actionIntent

    /** Sends [action] and gives the intent it starts to the service. */
    private fun tap(service: ServiceController<AlarmService>, action: PendingIntent) {
        action.send()
        // A sent PendingIntent only records a started service, so deliver has to pass that intent
        // to the running service by hand.
        host.deliver(service)
        host.advance(100)
    }

    @Test
    fun dismissFromTheNotificationStopsTheAlarmAndClosesItsScreen() {
        val service = host.fire(host.store())
        host.advance(100)
        val screen = host.openScreen(service)

        tap(service, action(service, "Dismiss"))

        // Nothing left in STARTED state among the players the app created.
        assertEquals(emptyList<Uri>(), host.sounding())
        assertTrue(host.vibrator.isCancelled)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun snoozeToastsAndRingsAgain10MinutesLater() {
        val alarm = host.store()
        val service = host.fire(alarm)
        host.advance(100)

        tap(service, action(service, "Snooze"))

        assertEquals("Alarm snoozed for 10 minutes", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Uri>(), host.sounding())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        val inTenMinutes = System.currentTimeMillis() + 10 * 60_000
        // Both sides are divided by 10,000, so the delta of 1.0 allows ±10 s between the computed
        // time and the scheduled one.
        assertEquals(inTenMinutes / 10_000.0, host.scheduled().getValue(alarm.id).triggerAtMs / 10_000.0, 1.0)
        // Fires the alarm again from its new, snoozed schedule entry.
        host.fire(alarm)
        host.advance(100)
        assertEquals(listOf(host.ringtone), host.sounding())
    }

    @Test
    fun aSnoozedWeeklyAlarmKeepsItsNextWeeklyTrigger() {
        val alarm = host.store(days = DayOfWeek(monday = true))
        val service = host.fire(alarm)
        host.advance(100)

        tap(service, action(service, "Snooze"))

        // Reads the raw list. scheduled() keys entries by alarm id, so it would keep only one of
        // these two entries for the same alarm.
        val triggers = shadowOf(host.alarmManager).scheduledAlarms.map { it.triggerAtMs }.sorted()
        assertEquals(2, triggers.size)
        // The earlier trigger is the snooze, about ten minutes ahead.
        assertEquals((System.currentTimeMillis() + 10 * 60_000) / 10_000.0, triggers[0] / 10_000.0, 1.0)
        // The later trigger is the alarm's own next weekly time, which the snooze did not replace.
        assertEquals(alarm.whenWillTrigger().timeInMillis / 1000, triggers[1] / 1000)
    }

    @Test
    fun aSecondDismissDoesNothing() {
        val dismissed = mutableListOf<Int>()
        // Collects each alarm id that the dismiss subject emits.
        TestSupport.graph.dismissSubject().observable().subscribe { dismissed.add(it) }
        val alarm = host.store()
        val service = host.fire(alarm)
        host.advance(100)

        // The same PendingIntent is sent twice, as a second tap on a stale notification would.
        val dismiss = action(service, "Dismiss")
        tap(service, dismiss)
        tap(service, dismiss)
        service.destroy()

        // Exactly one emission, so the second tap and the destroy do not dismiss again.
        assertEquals(listOf(alarm.id), dismissed)
    }
}
