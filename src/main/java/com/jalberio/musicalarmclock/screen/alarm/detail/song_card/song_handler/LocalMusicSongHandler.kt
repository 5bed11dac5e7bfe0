/*
 * Handles music stored on the device. It opens the music chooser, resolves the picked content to a
 * file path through LocalMusicDataHelper, and keeps that path as the song code. A saved config
 * counts as correct only while its file exists, and shuffle is never offered.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler

import android.content.Intent
import android.net.Uri

import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.media.music.data.LocalMusicDataHelper
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.SongInfoModel

import java.io.File
import java.io.FileNotFoundException

import javax.inject.Inject

@PerActivity
class LocalMusicSongHandler @Inject constructor(private val navigator: Navigator,
                                                private val dataHelper: LocalMusicDataHelper)
    : BaseSongHandler {

    override val songType: AlarmSongType.LocalMusic = AlarmSongType.LocalMusic
    override val requestCode = 1456

    /**
     * Throws FileNotFoundException when the intent's data cannot be resolved to a path; the !!
     * throws if no title is found for that path.
     */
    override fun extractSongInformation(intent: Intent): SongInfoModel {
        val path = dataHelper.getMusicRealPath(intent.data)
                ?: throw FileNotFoundException("Music not found ${intent.data}")

        val songName = dataHelper.getMusicTitle(path)!!
        return SongInfoModel(songType, path, songName)
    }

    override fun openSongScreen() {
        navigator.openMusicIntent(requestCode)
    }

    override fun isSongCorrect(songConfig: AlarmSongConfig) = doesFileExist(songConfig)

    /**
     * The code is taken as a file path, turned into a file URI and back into a path, and then
     * checked for existence.
     */
    fun doesFileExist(songConfig: AlarmSongConfig) : Boolean =
            File(Uri.fromFile(File(songConfig.alarmSongCode)).path).exists()

    override fun canShuffle(songConfig: AlarmSongConfig) = false
}
