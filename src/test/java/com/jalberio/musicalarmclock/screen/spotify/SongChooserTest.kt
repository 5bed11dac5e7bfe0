/*
 * Drives the Spotify playlist choice end to end under Robolectric: from the alarm detail screen's
 * media dialog, through the song chooser's login result, to the saved alarm. A ReplacementServer
 * is started before each test and stopped after it, and SpotifyApi.premium is set per test and put
 * back to false in tearDown. openChooser stands in for the host's answer to the chooser's login
 * request, so each test decides the login outcome by the code it hands back. message reads which
 * of the two known messages the chooser shows, so the waits can compare resource ids rather than
 * raw text.
 */
package com.jalberio.musicalarmclock.screen.spotify

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.design.widget.FloatingActionButton
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.screen.alarm.detail.AlarmDetailActivity
import com.jalberio.musicalarmclock.visual_stuffs.widget.SettingDescriptionView
import com.spotify.sdk.android.authentication.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.server.ReplacementServer
import replacement.server.SpotifyApi
import java.time.Duration

/** J8: a Spotify playlist chosen from the detail screen, through the login and the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SongChooserTest {

    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        // A fresh server for every test, so no state from an earlier test reaches the next one.
        server = ReplacementServer().start()
        TestSupport.prepareHost()
    }

    @After
    fun tearDown() {
        // Put back before stopping the server, so a test that sets premium cannot leak it into the
        // next test, which would then see a premium login.
        SpotifyApi.premium = false
        server.stop()
    }

    @Test
    fun aPremiumUserPicksAPlaylistForTheAlarm() {
        SpotifyApi.premium = true
        // An empty Intent opens the detail screen for a new alarm, which the final assertions find
        // as alarm 0.
        val detail = Robolectric.buildActivity(AlarmDetailActivity::class.java, Intent()).setup().get()
        detail.findViewById(R.id.alarmdetail_configuration_media).performClick()
        TestSupport.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, AlarmSongType.Spotify.number, 0)
        TestSupport.idle()
        val request = shadowOf(detail).nextStartedActivityForResult
        assertEquals(SongChooserActivity::class.java.name, request.intent.component!!.className)

        val chooser = openChooser(request.intent, "spotify-login-code")
        val list = chooser.findViewById(R.id.recycler_view) as RecyclerView
        // The three children are counted from the list's rows, and row 1 is the playlist this test
        // picks.
        TestSupport.waitUntil("the playlists") { list.childCount == 3 }
        assertEquals("Loud And Clear", (list.getChildAt(1).findViewById(R.id.title) as TextView).text.toString())
        list.getChildAt(1).performClick()
        // One second of looper time lets the row's change animation run out before the check
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The checked row's change animation has ended, so its holder can be recycled again.
        assertTrue(list.findContainingViewHolder(list.getChildAt(1))!!.isRecyclable)
        chooser.findViewById<View>(R.id.confirm).performClick()
        TestSupport.idle()
        assertTrue(chooser.isFinishing)

        // Robolectric does not pass results between activities by itself, so the chooser's result
        // code and intent are handed back to the detail screen by hand.
        shadowOf(detail).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val card = detail.findViewById(R.id.alarmdetail_configuration_media) as SettingDescriptionView
        // The media card joins the type and the playlist name, as in "Spotify: Loud And Clear".
        assertEquals("Spotify: Loud And Clear", card.description)
        (detail.findViewById(R.id.fab) as FloatingActionButton).performClick()
        TestSupport.idle()
        val saved = TestSupport.graph.alarmDataManager().findAlarm(0)!!.alarmSongConfig // the first alarm stored
        assertEquals(AlarmSongType.Spotify, saved.songType())
        // The stored code is the chosen playlist's code, not its display name.
        assertEquals("spotify:user:early.riser:playlist:wakeup02", saved.alarmSongCode)
    }

    @Test
    fun loginOutcomesOtherThanPremium() {
        // premium is still false here, so a valid login code leads to the no-premium message.
        val free = openChooser(Intent(), "spotify-login-code")
        TestSupport.waitUntil("the no-premium message") { message(free) == R.string.song_chooser_no_premium_message }

        // A code the server never issued leads to the error message instead.
        val refused = openChooser(Intent(), "a-code-the-server-never-issued")
        TestSupport.waitUntil("the error message") { message(refused) == R.string.song_chooser_error_message }

        // A null code sends RESULT_CANCELED, and the chooser then finishes itself.
        val cancelled = openChooser(Intent(), null)
        TestSupport.waitUntil("the screen to close") { cancelled.isFinishing }
    }

    /** Opens the chooser and answers its login, as the host would, with [code] (null: a cancel). */
    private fun openChooser(intent: Intent, code: String?): Activity {
        val chooser = Robolectric.buildActivity(SongChooserActivity::class.java, intent).setup().get()
        // The chooser must start LoginActivity as soon as it is set up; otherwise there is no
        // login to answer.
        val login = shadowOf(chooser).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        if (code == null) {
            shadowOf(chooser).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        } else {
            shadowOf(chooser).receiveResult(login.intent, Activity.RESULT_OK, Intent().putExtra(LoginActivity.EXTRA_CODE, code))
        }
        TestSupport.idle()
        return chooser
    }

    /**
     * Returns the id of the shown message, or null when the message view is hidden or shows any
     * other text.
     */
    private fun message(chooser: Activity): Int? {
        val message = chooser.findViewById(R.id.message) as TextView
        val shown = message.text.toString()
        return listOf(R.string.song_chooser_no_premium_message, R.string.song_chooser_error_message)
                .firstOrNull { message.visibility == View.VISIBLE && chooser.getString(it) == shown }
    }
}
