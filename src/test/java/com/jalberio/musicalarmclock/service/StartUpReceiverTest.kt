/*
 * Checks the boot path: after ACTION_BOOT_COMPLETED the app schedules its enabled alarms again and
 * switches off a one-time alarm whose last save is old. Alarms are stored and scheduled through
 * Ringing, their saved time is pushed back in Realm, and then AlarmManager is emptied by hand
 * before the broadcast. After that, the test reads both AlarmManager's schedule and the stored
 * enabled flags.
 */
package com.jalberio.musicalarmclock.service

import android.content.Intent
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import com.jalberio.musicalarmclock.model.entities.alarm.realm.RealmAlarm
import com.jalberio.musicalarmclock.service.alarm.Ringing
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: after a reboot every enabled alarm is set again; a stale one-time alarm is switched off. */
@RunWith(RobolectricTestRunner::class)
class StartUpReceiverTest {

    private val host = Ringing()

    @Before
    fun setUp() = host.setUp()

    @After
    fun tearDown() = host.tearDown()

    /** Makes the stored alarm look as if it was last saved [days] days ago. */
    private fun savedDaysAgo(alarm: Alarm, days: Int) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransaction {
            val stored = it.where(RealmAlarm::class.java).equalTo("id", alarm.id).findFirst()!!
            // For 3 days this is 3 × 24 × 3,600,000 = 259,200,000 ms before now.
            stored.lastUpdate = System.currentTimeMillis() - days * 24 * 3600_000L
            // Writes the changed lastUpdate back, so the receiver reads the older time.
            it.copyToRealmOrUpdate(stored)
        }
        realm.close()
    }

    @Test
    fun bootSchedulesEveryEnabledAlarm() {
        // Four cases: weekly, one-time saved now, disabled, and a one-time alarm made stale by the
        // 2-day shift below.
        val weekly = host.store(days = DayOfWeek(monday = true))
        val oneTime = host.store()
        val off = host.store(enabled = false)
        val stale = host.store()
        savedDaysAgo(weekly, 3)
        savedDaysAgo(stale, 2)
        // A reboot empties AlarmManager.
        host.scheduled().values.forEach { host.alarmManager.cancel(it.operation!!) }

        host.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        TestSupport.waitUntil("the alarms set") { host.scheduled().isNotEmpty() }

        // Exact set: the disabled alarm and the stale one-time alarm must not be scheduled.
        assertEquals(setOf(weekly.id, oneTime.id), host.scheduled().keys)
        // Compared to the second, so millisecond drift between the two calculations does not
        // matter.
        assertEquals(weekly.whenWillTrigger().timeInMillis / 1000, host.scheduled().getValue(weekly.id).triggerAtMs / 1000)
        val alarms = TestSupport.graph.alarmDataManager()
        assertFalse(alarms.findAlarm(stale.id)!!.isEnabled)
        assertFalse(alarms.findAlarm(off.id)!!.isEnabled)
    }
}
