/*
 * Robolectric tests of the alarm detail screen: one opens it from the list's add button and saves
 * a new alarm, one opens it from a tapped row and saves edits, and one checks the bounds of the
 * volume property. The first two follow one path: the list starts an intent, openDetail builds the
 * screen from it, the test fills the fields and taps the save button, then checks the alarm in the
 * store behind TestSupport.graph, the single alarm in AlarmSteps.alarms and the list row that
 * refreshes afterwards. Every test begins with TestSupport.prepareHost.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalberio.musicalarmclock.AlarmExtention
import com.jalberio.musicalarmclock.IntentCreator
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.DayOfWeek
import com.jalberio.musicalarmclock.screen.alarm.AlarmSteps
import com.jalberio.musicalarmclock.screen.alarm.AlarmSteps.text
import com.jalberio.musicalarmclock.screen.alarm.AlarmSteps.view
import com.jalberio.musicalarmclock.screen.alarm.list.AlarmListActivity
import com.jalberio.musicalarmclock.service.alarm.AlarmService
import com.jalberio.musicalarmclock.visual_stuffs.widget.WeekdayCheckView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** J2 and J3: creating and editing an alarm on the detail screen, from the list. */
@RunWith(RobolectricTestRunner::class)
class AlarmDetailTest {

    @Before
    fun setUp() = TestSupport.prepareHost()

    /**
     * Builds the screen from the exact intent the list started, after checking that it targets
     * AlarmDetailActivity, and idles so the screen's startup work is done before the test touches
     * its views.
     */
    private fun openDetail(intent: Intent): AlarmDetailActivity {
        assertEquals(AlarmDetailActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AlarmDetailActivity::class.java, intent).setup().get().also { TestSupport.idle() }
    }

    @Test
    fun theFabCreatesAStoredScheduledAlarmThatTheListShows() {
        val list = TestSupport.startLauncher()
        list.view<View>(R.id.fab).performClick()
        val intent = shadowOf(list).nextStartedActivity
        // A new alarm carries no id extra, while the edit test below expects id 0.
        assertNull(intent.getSerializableExtra(IntentCreator.KEY_ALARM_ID))
        val detail = openDetail(intent)

        AlarmSteps.awayFromMinuteEdge()
        // The toast below reports 2 hours and 5 minutes for this 2 h 6 min offset, because the
        // pick keeps only the hour and the minute.
        val at = AlarmSteps.minutesFromNow(2 * 60 + 6)
        val today = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        // Calendar numbers the days 1 (Sunday) to 7 (Saturday), and today % 7 + 1 wraps around the
        // week: Wednesday 4 gives Thursday 5, and Saturday 7 gives Sunday 1.
        val tomorrow = today % 7 + 1
        AlarmSteps.pickTime(detail, at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE])
        detail.view<EditText>(R.id.alarmdetail_label).setText("Work")
        // Tapping both day views sets the repeat days that AlarmSteps.dayOfWeek(today, tomorrow)
        // is expected to match below.
        detail.view<View>(AlarmSteps.weekdayViews[today]!!).performClick()
        detail.view<View>(AlarmSteps.weekdayViews[tomorrow]!!).performClick()
        detail.view<View>(R.id.fab).performClick()
        TestSupport.idle()

        assertTrue(detail.isFinishing)
        // The first alarm saved in a freshly prepared host gets id 0.
        val stored = TestSupport.graph.alarmDataManager().findAlarm(0)!!
        // lastUpdate is taken from the stored alarm itself, so the comparison checks every other
        // field but not the save time.
        assertEquals(Alarm(0, at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE], "Work", true, stored.lastUpdate,
                AlarmSteps.dayOfWeek(today, tomorrow)), stored)
        val scheduled = AlarmSteps.alarms.scheduledAlarms.single()
        // The times are compared in whole seconds, so a difference in milliseconds between the
        // calendar and the scheduled trigger does not fail the test.
        assertEquals(at.timeInMillis / 1000, scheduled.triggerAtTime / 1000)
        // The alarm-clock info's show intent opens the list, while the operation intent starts
        // AlarmService with the alarm's id.
        assertEquals(AlarmListActivity::class.java.name,
                shadowOf(scheduled.alarmClockInfo!!.showIntent).savedIntent.component!!.className)
        val fired = shadowOf(scheduled.operation).savedIntent
        assertEquals(AlarmService::class.java.name, fired.component!!.className)
        assertEquals(0, fired.getIntExtra(IntentCreator.KEY_ALARM_ID, -1))
        assertEquals("Alarm set for 2 hours and 5 minutes from now.", ShadowToast.getTextOfLatestToast())

        val rows = AlarmSteps.rows(list)
        // The new row appears some time after the save, so the test polls instead of checking at
        // once.
        TestSupport.waitUntil("the new row") { rows.childCount == 1 }
        assertEquals("Work", rows.text(0, R.id.item_alarm_label))
        assertEquals(AlarmExtention.createTime24hFormat(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]),
                rows.text(0, R.id.item_alarm_time))
    }

    @Test
    fun aTappedRowOpensItsAlarmAndSavesTheChanges() {
        // The alarm is stored before the launcher starts, so the list's first load already holds
        // it. Vibrate off and an end volume of 0.53 let the test see those values reach the
        // screen.
        AlarmSteps.store { Alarm(it, 7, 30, "Work", dayOfWeek = DayOfWeek(monday = true, friday = true),
                alarmSongConfig = AlarmSongConfig(vibrate = false, endVolume = 0.53f)) }
        val list = TestSupport.startLauncher()
        val rows = AlarmSteps.rows(list)
        TestSupport.waitUntil("the row") { rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(0, intent.getSerializableExtra(IntentCreator.KEY_ALARM_ID))
        val detail = openDetail(intent)

        assertEquals("Work", detail.view<EditText>(R.id.alarmdetail_label).text.toString())
        assertEquals("7:30", detail.view<TextView>(R.id.alarmdetail_time_value).text.toString())
        assertEquals(listOf(Calendar.MONDAY, Calendar.FRIDAY),
                AlarmSteps.weekdayViews.filter { detail.view<WeekdayCheckView>(it.value).isChecked }.keys.toList())
        assertEquals(false, detail.vibrate)
        // The stored end volume of 0.53 shows on the screen as the percentage 53.
        assertEquals(53, detail.volume)

        AlarmSteps.pickTime(detail, 6, 45)
        detail.view<EditText>(R.id.alarmdetail_label).setText("Gym")
        detail.view<View>(R.id.fab).performClick()
        TestSupport.idle()

        val stored = TestSupport.graph.alarmDataManager().findAlarm(0)!!
        // The volume is never touched on the screen, so 0.53 surviving the save shows that an edit
        // keeps the fields it did not change.
        assertEquals(listOf(6, 45, "Gym", 0.53f), listOf(stored.timeHour, stored.timeMinute, stored.label, stored.alarmSongConfig.endVolume))
        val scheduled = AlarmSteps.alarms.scheduledAlarms.single()
        // The schedule is checked against the stored alarm's own next trigger, because 6:45 may
        // fall today or tomorrow.
        assertEquals(stored.whenWillTrigger().timeInMillis / 1000, scheduled.triggerAtTime / 1000)
        TestSupport.waitUntil("the changed row") { rows.text(0, R.id.item_alarm_label) == "Gym" }
        assertEquals("6:45", rows.text(0, R.id.item_alarm_time))
    }

    @Test
    fun theVolumeTakes40To100Only() {
        // Opened with no alarm id, as for a new alarm.
        val detail = Robolectric.buildActivity(AlarmDetailActivity::class.java,
                Intent(TestSupport.app, AlarmDetailActivity::class.java)).setup().get()
        val title = { (detail.view<View>(R.id.alarmdetail_configuration_max_volume) as android.view.ViewGroup)
                .getChildAt(0) as TextView }

        // 40 and 100 are the two accepted ends, and the title has to follow each accepted value.
        for (volume in listOf(40, 100)) {
            detail.volume = volume
            assertEquals(volume, detail.volume)
            assertEquals("Max volume: $volume%", title().text.toString())
        }
        // 39 and 101 must each throw IllegalArgumentException and leave the last accepted value,
        // 100, in place.
        for (volume in listOf(39, 101)) {
            try {
                detail.volume = volume
                fail("volume $volume taken")
            } catch (expected: IllegalArgumentException) {
            }
            assertEquals(100, detail.volume)
        }
    }
}
