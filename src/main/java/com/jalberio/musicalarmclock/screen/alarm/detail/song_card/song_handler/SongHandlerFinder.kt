/*
 * Picks one handler from the injected set by matching request code or song type; the first match
 * wins, and the !! makes a lookup with no match throw.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler

import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import javax.inject.Inject

class SongHandlerFinder @Inject constructor(
    private val songHandlers: Set<BaseSongHandler>
) {
    fun findHandlerByRequestCode(requestCode: Int): BaseSongHandler {
        return songHandlers.firstOrNull { it.requestCode == requestCode }!!
    }

    fun findHandlerBySongType(songType: AlarmSongType): BaseSongHandler {
        return songHandlers.firstOrNull { it.songType == songType }!!
    }
}
