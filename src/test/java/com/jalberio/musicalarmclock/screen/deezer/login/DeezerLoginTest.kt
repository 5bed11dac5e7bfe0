/*
 * Robolectric tests of the Deezer login screen, reached when a row of the Deezer chooser is picked
 * without a session. Each test starts a ReplacementServer. Teardown stops it and sets
 * DeezerConnect's sign-in status back to 0, so a status one test sets does not carry into the
 * next. pick waits for a tab's rows, taps the first one and returns the intent started for a
 * result; logIn builds the login screen from that intent and taps its login button. Each test then
 * hands the login's result back to the list with receiveResult, as the system would.
 */
package com.jalberio.musicalarmclock.screen.deezer.login

import android.app.Activity
import android.content.Intent
import com.deezer.sdk.network.connect.DeezerConnect
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.TestSupport.idle
import com.jalberio.musicalarmclock.TestSupport.waitUntil
import com.jalberio.musicalarmclock.media.deezer.DeezerSongType
import com.jalberio.musicalarmclock.screen.deezer.search.DeezerListActivity
import com.jalberio.musicalarmclock.screen.deezer.search.list
import com.jalberio.musicalarmclock.screen.deezer.search.rows
import com.jalberio.musicalarmclock.screen.deezer.search.startList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import replacement.server.ReplacementServer

/** The Deezer login (J10), reached from a pick that needs a session. */
@RunWith(RobolectricTestRunner::class)
class DeezerLoginTest {

    private lateinit var server: ReplacementServer

    @Before
    fun setUp() {
        TestSupport.prepareHost()
        server = ReplacementServer().start()
    }

    @After
    fun tearDown() {
        server.stop()
        DeezerConnect.setSignInUserStatus(0)
    }

    /** Picks the first row of a tab; with no session that starts the login, whose intent is returned. */
    private fun pick(list: DeezerListActivity, type: DeezerSongType): Intent? {
        // The rows load from the server in the background, so the tap waits until the tab shows
        // some.
        waitUntil("the list") { list.rows(type).isNotEmpty() }
        list.list(type).getChildAt(0).performClick()
        idle()
        // Null when the pick started nothing, as happens once a session exists.
        return shadowOf(list).nextStartedActivityForResult?.intent
    }

    private fun logIn(intent: Intent): DeezerLoginActivity {
        val login = Robolectric.buildActivity(DeezerLoginActivity::class.java, intent).setup().get()
        login.findViewById(R.id.loginBtn).performClick()
        // The toast about the wait is already showing at the click, before the looper is idled.
        assertEquals(login.getString(R.string.deezer_login_message_take_a_while), ShadowToast.getTextOfLatestToast())
        idle()
        return login
    }

    @Test
    fun aPlaylistPickWithoutSessionOpensTheLoginAndANonPremiumUserIsToldSo() {
        val list = startList()
        // The first playlist pick starts the login instead of returning a result.
        val intent = pick(list, DeezerSongType.playlist)!!
        assertEquals(DeezerLoginActivity::class.java.name, intent.component!!.className)
        assertTrue(!list.isFinishing)

        val login = logIn(intent)
        // With sign-in status 0, the login ends in the non-premium toast and the login screen
        // stays open.
        assertEquals(login.getString(R.string.deezer_login_message_non_premium), ShadowToast.getTextOfLatestToast())
        assertTrue(!login.isFinishing)

        // Back from the login returns no data; the list stays open for another pick.
        login.onBackPressed()
        // The login's result code and intent are passed on as the list would receive them, and the
        // list must stay open for another pick.
        shadowOf(list).receiveResult(intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        idle()
        assertTrue(!list.isFinishing)
    }

    @Test
    fun aPremiumLoginReturnsAndThePickCompletesAndTheSessionIsKept() {
        DeezerConnect.setSignInUserStatus(1)
        val list = startList()
        val intent = pick(list, DeezerSongType.playlist)!!
        val login = logIn(intent)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        // Receiving RESULT_OK completes the pending pick: the list finishes with the playlist's
        // name and code.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, shadowOf(login).resultIntent)
        idle()
        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("Morning Mix", shadowOf(list).resultIntent.getStringExtra("name"))
        assertEquals("deezer:/playlist/1306931615", shadowOf(list).resultIntent.getStringExtra("code"))

        // A second list, with the session kept, returns a pick straight away: no login starts and
        // its result is already set.
        val again = startList()
        assertEquals(null, pick(again, DeezerSongType.track))
        assertEquals("deezer:/track/3135556", shadowOf(again).resultIntent.getStringExtra("code"))
    }

    @Test
    fun createAccountOpensTheBrowser() {
        // Built with no intent, because creating an account does not depend on a pending pick.
        val login = Robolectric.buildActivity(DeezerLoginActivity::class.java).setup().get()
        login.findViewById(R.id.createAccountBtn).performClick()
        idle()
        val browser = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // Only the host is checked, not the scheme or the path of the address opened.
        assertEquals("www.deezer.com", browser.data!!.host)
    }
}
