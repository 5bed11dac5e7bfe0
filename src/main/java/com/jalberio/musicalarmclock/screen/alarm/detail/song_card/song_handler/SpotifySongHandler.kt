/*
 * Spotify implementation of BaseSongHandler. openSongScreen asks the navigator to start a chooser
 * under requestCode, and extractSongInformation reads an intent's "code" and "name" extras into a
 * SongInfoModel.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler

import android.content.Intent
import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.SongInfoModel
import javax.inject.Inject

@PerActivity
open class SpotifySongHandler @Inject constructor(
    private val navigator: Navigator
) : BaseSongHandler {

    override val songType = AlarmSongType.Spotify

    /**
     * SongHandlerFinder.findHandlerByRequestCode matches on this value, so another handler with
     * the same code could be picked instead.
     */
    override val requestCode = 21243

    override fun extractSongInformation(intent: Intent): SongInfoModel = intent.run {
        // Both extras are required: a missing one makes !! throw.
        val code = getStringExtra("code")!!
        val name = getStringExtra("name")!!
        SongInfoModel(songType, code, name)
    }

    override fun openSongScreen() {
        navigator.openSpotifySongChooserIntent(requestCode)
    }

    /**
     * Every config is accepted and can be shuffled here.
     */
    override fun isSongCorrect(songConfig: AlarmSongConfig): Boolean = true

    override fun canShuffle(songConfig: AlarmSongConfig): Boolean = true
}
