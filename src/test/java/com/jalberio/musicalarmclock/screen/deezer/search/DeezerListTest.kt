/*
 * Robolectric tests of the Deezer chooser: its three tabs, the chart lists loaded from a
 * ReplacementServer, the debounced search, and the error views with their refresh. setUp routes
 * RxJava's computation scheduler to a TestScheduler, so timers on that scheduler move only when
 * the test advances clock; tearDown stops any server and resets the hooks. The top-level helpers
 * are also used by the login tests. openChooserFromDetail reaches the chooser the way the detail
 * screen does, startList builds it, and tab, list and rows read a tab's fragment, its RecyclerView
 * and its visible titles.
 */
package com.jalberio.musicalarmclock.screen.deezer.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.TestSupport.idle
import com.jalberio.musicalarmclock.TestSupport.waitUntil
import com.jalberio.musicalarmclock.media.deezer.DeezerSongType
import com.jalberio.musicalarmclock.screen.alarm.detail.AlarmDetailActivity
import com.jalberio.musicalarmclock.visual_stuffs.widget.SettingDescriptionView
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
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import java.net.URI
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The Deezer chooser (J9) with the replacement server; the search debounce runs on a test clock. */
@RunWith(RobolectricTestRunner::class)
class DeezerListTest {

    /**
     * Nullable because the server-down test starts and stops its own server before it assigns this
     * one.
     */
    private var server: ReplacementServer? = null
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        TestSupport.prepareHost()
        RxJavaHooks.setOnComputationScheduler { clock }
    }

    @After
    fun tearDown() {
        server?.stop()
        RxJavaHooks.reset()
    }

    @Test
    fun fromTheDetailScreenTheTabsShowTheChartsAndARadioPickReturnsToTheCard() {
        server = ReplacementServer().start()
        // The chooser's intent comes from the detail screen, so the picked result can be fed back
        // to that same screen.
        val (detail, request) = openChooserFromDetail()
        val list = startList(request)

        val tabs = list.findViewById(R.id.sliding_tabs) as TabLayout
        assertEquals(listOf("Playlists", "Radios", "Tracks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Waits for all three radios and at least one track before checking exact titles.
        waitUntil("the charts") { list.rows(DeezerSongType.radio).size == 3 && list.rows(DeezerSongType.track).isNotEmpty() }
        assertEquals(listOf("Morning Mix", "Sunshine Wake Up"), list.rows(DeezerSongType.playlist))
        assertEquals(listOf("Morning Radio", "Pop Hits", "Jazz Classics"), list.rows(DeezerSongType.radio))
        assertEquals("Harder, Better, Faster, Stronger", list.rows(DeezerSongType.track)[0])
        // rows reads only child views that are laid out, so the full count of six tracks comes
        // from the adapter.
        assertEquals(6, list.list(DeezerSongType.track).adapter!!.itemCount)

        list.list(DeezerSongType.radio).getChildAt(0).performClick()
        idle()
        val result = shadowOf(list).resultIntent
        assertTrue(list.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals("Morning Radio", result.getStringExtra("name"))
        // The code has the form deezer:/radio/ followed by an id, and the card below shows the
        // name.
        assertEquals("deezer:/radio/37151", result.getStringExtra("code"))

        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, result)
        // Two seconds of main-looper time let the card's fade finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("Deezer: Morning Radio", (detail.findViewById(R.id.alarmdetail_configuration_media) as SettingDescriptionView).description)
    }

    @Test
    fun aSearchShowsTheMatchesHalfASecondAfterTypingAndAnEmptyResultTheRetryView() {
        server = ReplacementServer().start()
        val list = startList()
        waitUntil("the charts") { list.rows(DeezerSongType.playlist).size == 2 }

        (list.findViewById(R.id.searchQuery) as EditText).setText("sun")
        // 499 ms on the test clock is one short of the 500 ms debounce, so no search should have
        // started yet.
        clock.advanceTimeBy(499, TimeUnit.MILLISECONDS)
        // A real 300 ms pause gives any request already sent time to reach the list, so the
        // unchanged count of 2 shows that none was sent.
        Thread.sleep(300)
        idle()
        assertEquals(2, list.rows(DeezerSongType.playlist).size)

        // The last millisecond reaches 500 ms and lets the query through.
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        waitUntil("the matches") { list.rows(DeezerSongType.playlist) == listOf("Sunshine Wake Up") }
        waitUntil("the matching tracks") { list.rows(DeezerSongType.track) == listOf("Here Comes the Sun", "Walking on Sunshine") }
        // No radio matches "sun", so that tab hides its list and shows the retry message.
        waitUntil("the retry view") { list.tab(DeezerSongType.radio).findViewById<View>(R.id.retry_message).visibility == View.VISIBLE }
        assertEquals(View.GONE, list.list(DeezerSongType.radio).visibility)
    }

    @Test
    fun withTheServerDownTheErrorViewShowsAndRefreshRetriesEveryFailedList() {
        // A server started and stopped at once leaves every tab's request failing.
        val down = ReplacementServer().start()
        down.stop()
        val list = startList()
        val types = listOf(DeezerSongType.playlist, DeezerSongType.radio, DeezerSongType.track)
        waitUntil("the error views") { types.all { list.tab(it).findViewById<View>(R.id.error_message).visibility == View.VISIBLE } }

        // The new server takes the stopped server's port, so requests from the same list reach it.
        server = ReplacementServer(URI(down.baseUrl()).port).start()
        // A single refresh on the playlist tab has to reload every failed tab, not just its own.
        list.tab(DeezerSongType.playlist).findViewById<View>(R.id.refresh).performClick()
        waitUntil("the charts after the refresh") { types.all { list.rows(it).isNotEmpty() } }
        assertEquals(listOf("Morning Mix", "Sunshine Wake Up"), list.rows(DeezerSongType.playlist))
        assertEquals(View.GONE, list.tab(DeezerSongType.radio).findViewById<View>(R.id.error_message).visibility)
    }
}

/** The detail screen's sound card, then "Deezer": the chooser's intent as the detail screen sends it. */
fun openChooserFromDetail(): Pair<AlarmDetailActivity, Intent> {
    // Built with no alarm id, as for a new alarm.
    val detail = Robolectric.buildActivity(AlarmDetailActivity::class.java).setup().get()
    detail.findViewById(R.id.alarmdetail_configuration_media).performClick()
    idle()
    val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    // The Deezer option is found by its text rather than by a fixed position.
    val deezer = (0 until dialog.listView.count).first { dialog.listView.getItemAtPosition(it).toString() == "Deezer" }
    dialog.listView.performItemClick(null, deezer, deezer.toLong())
    idle()
    val started = shadowOf(detail).nextStartedActivityForResult
    // The chooser is started for a result; its intent is returned so the result can be sent back
    // to the detail screen.
    assertEquals(DeezerListActivity::class.java.name, started.intent.component!!.className)
    return detail to started.intent
}

/**
 * By default the chooser is opened directly, without a detail screen behind it, and the looper is
 * idled once it is set up.
 */
fun startList(intent: Intent = Intent(TestSupport.app, DeezerListActivity::class.java)): DeezerListActivity =
        Robolectric.buildActivity(DeezerListActivity::class.java, intent).setup().get().also { idle() }

/** The root view of the list fragment of a type. */
fun DeezerListActivity.tab(type: DeezerSongType): View =
        supportFragmentManager.fragments.first { it.arguments.get("type") == type }.view!!

fun DeezerListActivity.list(type: DeezerSongType) = tab(type).findViewById<RecyclerView>(R.id.recycler_view)

/** The titles of the rows a tab shows. */
fun DeezerListActivity.rows(type: DeezerSongType): List<String> {
    val list = list(type)
    // A hidden list counts as showing no rows, so the empty and error states read as an empty
    // list.
    if (list.visibility != View.VISIBLE) return emptyList()
    // Only laid-out children are read, so titles scrolled out of view are left out.
    return (0 until list.childCount).map { (list.getChildAt(it).findViewById(R.id.firstTextView) as TextView).text.toString() }
}
