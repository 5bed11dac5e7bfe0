/*
 * Handles system ringtones. It opens the ringtone picker and keeps the picked URI's string form as
 * the song code, with the title from RingtoneDataHelper. It can also build a model for the default
 * ringtone. Every saved config is accepted, and shuffle is never offered.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri

import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.SongInfoModel

import javax.inject.Inject

@PerActivity
class RingtoneSongHandler @Inject constructor(private val navigator: Navigator,
                                              private val dataHelper: RingtoneDataHelper)
    : BaseSongHandler {

    override val songType: AlarmSongType.Ringtone = AlarmSongType.Ringtone
    override val requestCode = 3453

    /**
     * The picked URI comes from the standard RingtoneManager extra; the !! throws if
     * RingtoneDataHelper returns no title for it.
     */
    override fun extractSongInformation(intent: Intent): SongInfoModel {
        val uri = intent.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
        val songCode = uri.toString()
        val songName = dataHelper.getRingtoneTitle(uri)!!
        return SongInfoModel(songType, songCode, songName)
    }

    override fun openSongScreen() {
        navigator.openRingtoneIntent(requestCode)
    }

    /**
     * Builds the same kind of model as extractSongInformation, but from dataHelper.defaultRingtone
     * instead of a picker result.
     */
    fun getDefaultAlarm(): SongInfoModel {
        val defaultAlarmUri = dataHelper.defaultRingtone
        val songCode = defaultAlarmUri.toString()
        val songName = dataHelper.getRingtoneTitle(defaultAlarmUri)!!
        return SongInfoModel(songType, songCode, songName)
    }

    override fun isSongCorrect(songConfig: AlarmSongConfig) = true

    override fun canShuffle(songConfig: AlarmSongConfig) = false
}
