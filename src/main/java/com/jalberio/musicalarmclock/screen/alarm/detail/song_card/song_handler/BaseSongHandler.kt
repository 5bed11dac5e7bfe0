/*
 * Contract for one song source. A handler opens that source's chooser and turns the chooser's
 * result intent into a SongInfoModel. It also judges whether a saved config is valid and can be
 * shuffled.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler

import android.content.Intent

import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.SongInfoModel

interface BaseSongHandler {
    fun openSongScreen()
    fun extractSongInformation(intent: Intent) : SongInfoModel
    fun isSongCorrect(songConfig: AlarmSongConfig) : Boolean
    fun canShuffle(songConfig: AlarmSongConfig) : Boolean
    val songType: AlarmSongType
    val requestCode: Int
}
