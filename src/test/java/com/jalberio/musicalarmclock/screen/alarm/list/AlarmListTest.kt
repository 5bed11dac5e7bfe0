/*
 * Robolectric tests that starting the launcher opens the alarm list, which shows either the empty
 * message or one row for each stored alarm. Each test resets the host with TestSupport.prepareHost
 * and stores any alarm through the graph's data manager before the launcher starts. It then reads
 * the list's views.
 */
package com.jalberio.musicalarmclock.screen.alarm.list

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: the launcher opens the alarm list through the app's graph. */
@RunWith(RobolectricTestRunner::class)
class AlarmListTest {

    @Before
    fun setUp() = TestSupport.prepareHost()

    @Test
    fun withNoAlarmsTheListShowsTheEmptyMessage() {
        val activity = TestSupport.startLauncher()

        assert(activity is AlarmListActivity)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.alarmlist_error_message).visibility)
        // With no alarms, the error message view is shown as the empty message and the adapter
        // holds zero items.
        assertEquals(0, (activity.findViewById(R.id.recycler_view) as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun aStoredAlarmShowsAsARow() {
        val dataManager = TestSupport.graph.alarmDataManager()
        val id = dataManager.createNewAlarm().id
        // Hour 0 checks that the time has no leading zero: it shows as 0:30.
        dataManager.addOrUpdateAlarm(Alarm(id, timeHour = 0, timeMinute = 30, label = "Work",
                dayOfWeek = DayOfWeek(monday = true, friday = true))).toBlocking().value()

        val activity = TestSupport.startLauncher()
        val list = activity.findViewById(R.id.recycler_view) as RecyclerView
        // The rows are bound some time after the launcher starts, so the test polls until there is
        // one child.
        TestSupport.waitUntil("the row") { list.childCount == 1 }

        val row = list.getChildAt(0)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.alarmlist_error_message).visibility)
        assertEquals("Work", (row.findViewById(R.id.item_alarm_label) as TextView).text.toString())
        assertEquals("0:30", (row.findViewById(R.id.item_alarm_time) as TextView).text.toString())
        // Only the chosen days appear, as short names joined by a comma and a space, with Monday
        // before Friday.
        assertEquals("Mon, Fri", (row.findViewById(R.id.item_alarm_daysofweek) as TextView).text.toString())
    }
}
