/*
 * Checks that screens and events reach all four analytics backends from the running app. Each
 * backend's records are read from its singleton, and clearRecords empties them both before and
 * after every test. Amplitude's data is read through reflection from what the SDK stored for
 * upload, and its writes are awaited with waitUntil rather than checked at once. parseKey is
 * tested on its own for the key format used by Firebase.
 */
package com.jalberio.musicalarmclock.usecase.analytics

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.screen.alarm.detail.AlarmDetailActivity
import com.jalberio.musicalarmclock.usecase.analytics.wrapper.parseKey
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J16: every screen and event reaches Firebase Analytics, Answers, Crashlytics and Amplitude. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    /**
     * A getter, so each access looks up the instance for the current TestSupport.app.
     */
    private val firebase get() = FirebaseAnalytics.getInstance(TestSupport.app)

    @Before
    fun setUp() {
        TestSupport.prepareHost()
        clearRecords()
    }

    @After
    fun clearRecords() {
        firebase.events.clear()
        firebase.screens.clear()
        firebase.userProperties.clear()
        Answers.getInstance().customEvents.clear()
        Answers.getInstance().contentViews.clear()
        Crashlytics.logs.clear()
        Crashlytics.keys.clear()
    }

    @Test
    fun openingTheAlarmListLogsItsScreenAndUserDataToEveryBackend() {
        TestSupport.startLauncher()

        // Exactly one screen, so opening the launcher must not log the list twice.
        assertEquals(listOf("Alarm List"), firebase.screens)
        assertEquals("Alarm List", Answers.getInstance().contentViews.single().contentName)
        assertTrue(Crashlytics.logs.any { it.contains("Screen open: Alarm List") })
        // Amplitude takes no screens (its wrapper's logScreen is a no-op) but gets the list's user data.
        assertEquals("0", firebase.userProperties["Active alarm"])
        // Crashlytics keeps the count as the number 0, while Firebase keeps it as the string "0".
        assertEquals(0, Crashlytics.keys["Active alarm"])
        TestSupport.waitUntil("Amplitude's identify") {
            amplitudeRows("getIdentifys").any { it.toString().contains("Active alarm") }
        }
    }

    @Test
    fun savingANewAlarmLogsAlarmCreatedWithItsDataToEveryBackend() {
        val activity = Robolectric.buildActivity(AlarmDetailActivity::class.java).setup().get()
        TestSupport.idle()
        activity.findViewById(R.id.fab).performClick()
        TestSupport.idle()

        assertTrue(activity.isFinishing)
        val firebaseEvent = firebase.events.single { it.name == "Alarm_Created" }
        // The first alarm saved gets id 0; the new alarm's hour is 8.
        assertEquals(0, firebaseEvent.params.getInt("Id"))
        assertEquals(8, firebaseEvent.params.getInt("Hour"))
        val answersEvent = Answers.getInstance().customEvents.single { it.eventName == "Alarm Created" }
        assertEquals("8", answersEvent.customAttributes["Hour"].toString())
        // Finds the event's log line first; the attribute line must come at or after it.
        val start = Crashlytics.logs.indexOfFirst { it.contains("Event: Alarm Created") }
        // contains on the list needs an exact line equal to "Hour: 8", not a substring.
        assertTrue(start >= 0 && Crashlytics.logs.drop(start).contains("Hour: 8"))
        TestSupport.waitUntil("Amplitude's event") {
            amplitudeRows("getEvents").any {
                it.getString("event_type") == "Alarm Created" && it.getJSONObject("event_properties").getInt("Hour") == 8
            }
        }
    }

    @Test
    fun parseKeyKeepsLettersDigitsAndUnderscoresAndReplacesTheRest() {
        assertEquals("Alarm_Created", parseKey("Alarm Created"))
        // The space, hyphen and dot each become an underscore; letters and digits stay.
        assertEquals("Owner_Id_2_a_b", parseKey("Owner Id 2-a.b"))
        assertEquals("already_fine_9", parseKey("already_fine_9"))
    }

    /** What the real Amplitude SDK stored on this machine for upload: its events or identifies. */
    @Suppress("UNCHECKED_CAST")
    private fun amplitudeRows(table: String): List<JSONObject> {
        // Reads AmplitudeClient's private dbHelper field from the shared instance.
        val helper = AmplitudeClient::class.java.getDeclaredField("dbHelper").apply { isAccessible = true }
                .get(Amplitude.getInstance())
        // Calls the helper's method named by table with two long arguments, both passed as -1.
        return helper.javaClass.getDeclaredMethod(table, Long::class.java, Long::class.java)
                .apply { isAccessible = true }.invoke(helper, -1L, -1L) as List<JSONObject>
    }
}
