/*
 * Starts the app's screens, pickers and alarm service actions from one host activity. Picker
 * methods use startActivityForResult, so each result comes back to that activity under the
 * caller's request code. Dismiss and snooze take IntentCreator's service intents and start
 * AlarmService directly instead of through pending intents. The local-music picker first asks for
 * read-storage permission through RxPermissions and opens only if it is granted. Most methods are
 * open, and the permission request is a protected open hook.
 */
package com.jalberio.musicalarmclock

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore

import com.jalberio.musicalarmclock.media.deezer.DeezerSongType
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper
import com.jalberio.musicalarmclock.model.entities.alarm.Alarm
import com.jalberio.musicalarmclock.screen.alarm.detail.AlarmDetailActivity
import com.jalberio.musicalarmclock.screen.deezer.login.DeezerLoginActivity
import com.jalberio.musicalarmclock.screen.deezer.login.KEY_LIST_TYPE_REQUESTING
import com.jalberio.musicalarmclock.screen.deezer.search.DeezerListActivity
import com.jalberio.musicalarmclock.screen.spotify.SongChooserActivity
import com.tbruyelle.rxpermissions.RxPermissions

import rx.Observable

open class Navigator(private val activity: Activity,
                     private val intentCreator: IntentCreator,
                     private val dataHelper: RingtoneDataHelper) {

    open fun startAlarmDetailActivity(alarm: Alarm? = null) {
        val intent = Intent(activity, AlarmDetailActivity::class.java)
        // alarm?.id is a nullable Int, so when no alarm is given the key is still written, holding
        // null.
        intent.putExtra(IntentCreator.KEY_ALARM_ID, alarm?.id)
        activity.startActivity(intent)
    }

    open fun openRingtoneIntent(requestCode: Int) {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE,
                activity.getString(R.string.alarm_detail_title_select_ringtone))
        // Preselects the helper's default ringtone in the picker; the silent entry is hidden and
        // the default entry is shown.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, dataHelper.defaultRingtone)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
        activity.startActivityForResult(intent, requestCode)
    }

    open fun openMusicIntent(requestCode: Int) {
        // When permission is denied nothing is launched, so the activity receives no result for
        // requestCode.
        requestReadPermission().subscribe { granted ->
            if (granted) {
                val title = activity.getString(R.string.local_music_chooser_title)
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
                // Wrapping the pick in a chooser lets the user choose which app supplies the
                // audio; the result still returns under requestCode.
                activity.startActivityForResult(Intent.createChooser(intent, title), requestCode)
            }
        }
    }

    /**
     * Subclasses can override this to supply the grant result without going through RxPermissions.
     */
    protected open fun requestReadPermission(): Observable<Boolean> {
        return RxPermissions.getInstance(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    open fun openSpotifySongChooserIntent(requestCode: Int) {
        val intent = Intent(activity, SongChooserActivity::class.java)
        activity.startActivityForResult(intent, requestCode)
    }

    open fun openDeezerSongChooserIntent(requestCode: Int) {
        val intent = Intent(activity, DeezerListActivity::class.java)
        activity.startActivityForResult(intent, requestCode)
    }

    open fun startDismissAlarm(alarm: Alarm, tag: String) {
        // Uses the same intent that the dismiss pending intent is built from, so the flag also
        // gets the random suffix.
        val dismissIntent = intentCreator.createDismissAlarmIntent(alarm, tag)
        activity.startService(dismissIntent)
    }

    open fun startSnoozeAlarm(alarm: Alarm, tag: String) {
        val snoozeIntent: Intent = intentCreator.createSnoozeAlarmIntent(alarm, tag)
        activity.startService(snoozeIntent)
    }

    open fun startDeezerLogin(requestCode: Int, songType: DeezerSongType) {
        var intent = Intent(activity, DeezerLoginActivity::class.java)
        // Tells the login screen which kind of Deezer list is being requested.
        intent.putExtra(KEY_LIST_TYPE_REQUESTING, songType)
        activity.startActivityForResult(intent, requestCode)
    }

    open fun startDeezerCreateAccount() {
        // Opens the Deezer site in whichever app handles ACTION_VIEW for this URL.
        val browserIntent = Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.deezer.com/?app_id=YOUR_DEEZER_APP_ID"))
        activity.startActivity(browserIntent)
    }
}
