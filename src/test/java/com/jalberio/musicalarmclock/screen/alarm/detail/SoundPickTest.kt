/*
 * Robolectric tests of the detail screen's sound setting: picking an option from the chooser
 * dialog, starting the ringtone or music picker, feeding back its result, then reading the card
 * text and what the save button stores. MediaProvider is registered under the MediaStore authority
 * and answers the screen's audio queries from rows the tests add; ringtone also gives the media
 * player a 5-second clip for its uri. A test runs the helpers in order: storedAlarm, openDetail,
 * choose, answerStoragePermission where needed, a received result, card, then saved. Further tests
 * cover a denied permission, a cancelled picker and a saved song whose file is missing.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.support.v7.app.AlertDialog
import android.view.View
import com.jalberio.musicalarmclock.IntentCreator
import com.jalberio.musicalarmclock.R
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.visual_stuffs.widget.SettingDescriptionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** J6 and J7: the sound row's chooser, the ringtone and music pickers, their results on the card. */
@RunWith(RobolectricTestRunner::class)
class SoundPickTest {

    /** The host's MediaStore: audio rows found by their id in the address or by their path. */
    class MediaProvider : ContentProvider() {
        /**
         * Each row maps column names to values. Tests add rows before the screen queries them, and
         * each test gets a new provider, so rows do not carry over between tests.
         */
        val rows = mutableListOf<Map<String, Any>>()

        /**
         * With selection args, a row matches when its _data equals the first arg, which is a
         * lookup by path. Without args, it matches when its _id as text equals the uri's last
         * segment, so a uri ending in /7 finds id 7. Each match is added with just the projected
         * columns, and a column the row lacks is null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            rows.filter { if (args != null) it["_data"] == args[0] else "${it["_id"]}" == uri.lastPathSegment }
                    .forEach { row -> cursor.addRow(projection!!.map { row[it] }) }
            return cursor
        }

        /**
         * Returning true lets the provider count as created; insert, delete and update write
         * nothing and report nothing changed.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val context = RuntimeEnvironment.getApplication()
    private val dataManager get() = TestSupport.graph.alarmDataManager()
    private lateinit var media: MediaProvider

    @Before
    fun setUp() {
        TestSupport.prepareHost()
        // Registering under MediaStore.AUTHORITY sends the screen's media queries to this provider
        // in every test.
        media = Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
    }

    private fun storedAlarm(songConfig: AlarmSongConfig = AlarmSongConfig()): Alarm {
        // createNewAlarm supplies only the id. The alarm with the given song config is then
        // written, and the saved value is read back by blocking.
        val alarm = Alarm(dataManager.createNewAlarm().id, alarmSongConfig = songConfig)
        return dataManager.addOrUpdateAlarm(alarm).toBlocking().value()
    }

    /** The detail screen as the list opens it for a stored alarm. */
    private fun openDetail(alarm: Alarm): AlarmDetailActivity {
        val intent = Intent(context, AlarmDetailActivity::class.java).putExtra(IntentCreator.KEY_ALARM_ID, alarm.id)
        return Robolectric.buildActivity(AlarmDetailActivity::class.java, intent).setup().get()
    }

    /** Taps the sound row and the chooser's option at [position]; gives what it started for a result. */
    private fun choose(activity: Activity, position: Int): Intent? {
        activity.findViewById<View>(R.id.alarmdetail_configuration_media).performClick()
        TestSupport.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, position.toLong())
        TestSupport.idle()
        // Reading the next started activity takes it off the shadow's queue, so a later read sees
        // only what was started after this one.
        return shadowOf(activity).nextStartedActivityForResult?.intent
    }

    /** The card's text once its change has faded in. */
    private fun card(activity: Activity): String {
        // One second of main-looper time lets the card's fade finish; reading any sooner could
        // return the old text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.findViewById<SettingDescriptionView>(R.id.alarmdetail_configuration_media).description
    }

    private fun saved(activity: Activity, alarm: Alarm): AlarmSongConfig {
        // Saving through the button and reading back from the store checks what was written, not
        // just what the screen shows.
        activity.findViewById<View>(R.id.fab).performClick()
        TestSupport.idle()
        return dataManager.findAlarm(alarm.id)!!.alarmSongConfig
    }

    /** The system's answer to the storage permission the screen asked for. */
    private fun answerStoragePermission(activity: Activity, answer: Int) {
        // The screen must have asked for READ_EXTERNAL_STORAGE and nothing else.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Only a grant changes the host's permissions; with either answer, the screen then gets
        // the same result call it would get from the system.
        if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(context).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(answer))
        TestSupport.idle()
    }

    private fun ringtone(id: Long, title: String): Uri {
        // The ringtone is addressed as internal media by its id, which the provider matches on the
        // last segment: id 12 gives a uri ending in /12.
        val uri = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "$id")
        media.rows += mapOf("_id" to id, "title" to title)
        // Registers the uri with the media player as 5000 ms long, so a player set to this uri has
        // known media info.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), ShadowMediaPlayer.MediaInfo(5_000, 0))
        return uri
    }

    @Test
    fun aPickedRingtoneShowsItsTitleAndIsSavedAsTheCode() {
        val alarm = storedAlarm()
        val picked = ringtone(12, "Morning Bell")
        val activity = openDetail(alarm)

        // The ringtone option starts the system ringtone picker, and the picked uri comes back in
        // EXTRA_RINGTONE_PICKED_URI.
        val picker = choose(activity, AlarmSongType.Ringtone.number)!!
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.action)
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked))

        assertEquals("Ringtone: Morning Bell", card(activity))
        // A ringtone is saved as the text of its uri.
        assertEquals(picked.toString(), saved(activity, alarm).alarmSongCode)
    }

    @Test
    fun aPickedSongShowsItsMediaStoreTitleAndIsSavedAsItsPath() {
        // The file is created empty so the path exists on disk; the card's title comes from the
        // provider row instead.
        val song = File(context.filesDir, "song.mp3").apply { writeText("") }
        media.rows += mapOf("_id" to 7L, "_data" to song.path, "title" to "Wake Up Song")
        val alarm = storedAlarm()
        val activity = openDetail(alarm)

        // The value choose returns is ignored here, because the picker is read only after the
        // permission has been answered.
        choose(activity, AlarmSongType.LocalMusic.number)
        answerStoragePermission(activity, PackageManager.PERMISSION_GRANTED)

        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // The started intent wraps the real pick intent in EXTRA_INTENT, and the inner intent
        // picks from external audio.
        val pick = picker.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, pick.data)
        // The picker hands back a content uri ending in id 7, which the provider resolves to the
        // row with that song's path and title.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                Intent().setData(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "7")))

        assertEquals("Music: Wake Up Song", card(activity))
        val saved = saved(activity, alarm)
        assertEquals(AlarmSongType.LocalMusic.number, saved.alarmSongType)
        assertEquals(song.path, saved.alarmSongCode)
    }

    @Test
    fun withStoragePermissionDeniedNoPickerStarts() {
        val activity = openDetail(storedAlarm())

        choose(activity, AlarmSongType.LocalMusic.number)
        answerStoragePermission(activity, PackageManager.PERMISSION_DENIED)

        // After a denial, no picker may have been started for a result.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aSavedSongWhoseFileIsGoneFallsBackToTheDefaultRingtone() {
        // The saved song points at a path that has no file and no provider row.
        val alarm = storedAlarm(AlarmSongConfig(AlarmSongType.LocalMusic.number, "/sdcard/Music/gone.mp3", "Gone Song"))
        val default = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // The expected title is read from the host's ringtone manager, so the test takes whatever
        // title the default alarm sound has.
        val defaultTitle = RingtoneManager.getRingtone(context, default).getTitle(context)

        val activity = openDetail(alarm)

        assertEquals("Ringtone: $defaultTitle", card(activity))
        // With the fallback ringtone, the shuffle row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.alarmdetail_configuration_shuffle).visibility)
        val saved = saved(activity, alarm)
        assertEquals(AlarmSongType.Ringtone.number, saved.alarmSongType)
        assertEquals(default.toString(), saved.alarmSongCode)
    }

    @Test
    fun aCancelledPickerChangesNothing() {
        val chosen = ringtone(12, "Morning Bell")
        val alarm = storedAlarm(AlarmSongConfig(AlarmSongType.Ringtone.number, chosen.toString(), "Morning Bell"))
        val activity = openDetail(alarm)

        // A cancelled result carries no data, so both the card and the saved code must stay as
        // they were stored.
        shadowOf(activity).receiveResult(choose(activity, AlarmSongType.Ringtone.number), Activity.RESULT_CANCELED, null)

        assertEquals("Ringtone: Morning Bell", card(activity))
        assertEquals(chosen.toString(), saved(activity, alarm).alarmSongCode)
    }
}
