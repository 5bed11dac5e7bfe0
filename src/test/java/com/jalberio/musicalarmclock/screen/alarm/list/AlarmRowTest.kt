/*
 * Robolectric tests of one row in the alarm list: its switch, the delete in its menu, and a delete
 * of an alarm that was never saved. listWithOneAlarm stores one alarm, starts the launcher and
 * waits for its single row. The first two tests act on that row, then check the data manager, the
 * alarms that AlarmSteps.alarms reports as scheduled, the toasts and the list's empty message.
 */
package com.jalberio.musicalarmclock.screen.alarm.list

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ListView
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.screen.alarm.AlarmSteps
import com.jalberio.musicalarmclock.screen.alarm.AlarmSteps.view
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** J4 and J5: a row's switch and its delete menu. */
@RunWith(RobolectricTestRunner::class)
class AlarmRowTest {

    @Before
    fun setUp() = TestSupport.prepareHost()

    /**
     * Stores the alarm before the launcher starts, then returns it together with its row view.
     */
    private fun listWithOneAlarm(): Pair<Alarm, View> {
        val alarm = AlarmSteps.store { Alarm(it, 7, 30, "Work") }
        val rows = AlarmSteps.rows(TestSupport.startLauncher())
        TestSupport.waitUntil("the row") { rows.childCount == 1 }
        return alarm to rows.getChildAt(0)
    }

    @Test
    fun theSwitchStoresCancelsAndSchedules() {
        val (alarm, row) = listWithOneAlarm()
        val switch = row.findViewById<View>(R.id.item_alarm_switch)
        val dataManager = TestSupport.graph.alarmDataManager()

        // The first click turns the enabled alarm off: it is stored disabled, nothing is scheduled
        // and no toast is shown.
        switch.performClick()
        TestSupport.idle()
        assertEquals(false, dataManager.findAlarm(alarm.id)!!.isEnabled)
        assertEquals(0, AlarmSteps.alarms.scheduledAlarms.size)
        assertEquals(0, ShadowToast.shownToastCount())

        // The second click turns the alarm back on, schedules its next trigger (compared in whole
        // seconds) and shows the toast starting with "Alarm set for".
        switch.performClick()
        TestSupport.idle()
        val enabled = dataManager.findAlarm(alarm.id)!!
        assertEquals(true, enabled.isEnabled)
        assertEquals(enabled.whenWillTrigger().timeInMillis / 1000, AlarmSteps.alarms.scheduledAlarms.single().triggerAtTime / 1000)
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Alarm set for "))
    }

    @Test
    fun theRowMenuDeletesTheAlarm() {
        val (alarm, row) = listWithOneAlarm()
        val list = row.context as android.app.Activity
        // One scheduled alarm at the start means that the zero checked later shows the delete
        // cancelled it.
        assertEquals(1, AlarmSteps.alarms.scheduledAlarms.size)

        row.findViewById<View>(R.id.item_alarm_dots).performClick()
        TestSupport.idle()
        // The popup menu is in a window of its own, so the test searches every root view for a
        // ListView and takes the last one found.
        val windows = WindowManagerGlobal.getInstance()
        val menu = windows.viewRootNames.map { windows.getRootView(it) }
                .mapNotNull { findList(it) }.last()
        // The item at position 0 is the delete.
        menu.performItemClick(menu.getChildAt(0), 0, menu.adapter.getItemId(0))
        TestSupport.idle()

        TestSupport.waitUntil("the row to leave") { AlarmSteps.rows(list).childCount == 0 }
        assertNull(TestSupport.graph.alarmDataManager().findAlarm(alarm.id))
        assertEquals(0, AlarmSteps.alarms.scheduledAlarms.size)
        assertEquals(View.VISIBLE, list.view<View>(R.id.alarmlist_error_message).visibility)
    }

    @Test
    fun deletingAnAlarmThatIsGoneLeavesTheStoreWritable() {
        val dataManager = TestSupport.graph.alarmDataManager()
        val alarm = dataManager.createNewAlarm()
        // deleteAlarm on an alarm that was never saved throws NullPointerException.
        assertThrows(NullPointerException::class.java) { dataManager.deleteAlarm(alarm) }

        // A save from another thread waits for no write left open by the failed delete.
        val save = Executors.newSingleThreadExecutor().submit<Alarm> {
            dataManager.addOrUpdateAlarm(Alarm(alarm.id, 6, 0, "Later")).toBlocking().value()
        }
        // The 5-second limit turns a save blocked by the failed delete into a timeout instead of a
        // test that hangs.
        assertEquals("Later", save.get(5, TimeUnit.SECONDS).label)
    }

    /**
     * Depth-first search that returns the first ListView at or under the view, or null when there
     * is none.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
