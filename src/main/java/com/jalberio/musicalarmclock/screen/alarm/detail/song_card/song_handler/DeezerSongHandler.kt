/*
 * Handles songs from Deezer. It opens the Deezer chooser with its request code and reads the
 * chosen song's code and name from the result extras. It accepts every saved config and allows
 * shuffle only for playlists.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler

import android.content.Intent
import android.net.Uri

import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.media.deezer.DeezerSongType
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.SongInfoModel

import javax.inject.Inject

@PerActivity
class DeezerSongHandler @Inject constructor(private val navigator: Navigator) : BaseSongHandler {

    override val songType: AlarmSongType.Deezer = AlarmSongType.Deezer
    override val requestCode = 5827

    /**
     * Both the "code" and the "name" extras must be present, because SongInfoModel takes non-null
     * strings.
     */
    override fun extractSongInformation(intent: Intent): SongInfoModel = with(intent) {
        val songCode = getStringExtra("code")
        val songName = getStringExtra("name")
        SongInfoModel(songType, songCode, songName)
    }

    override fun openSongScreen() {
        navigator.openDeezerSongChooserIntent(requestCode)
    }

    override fun isSongCorrect(songConfig: AlarmSongConfig) = true

    /**
     * The code is parsed as a URI whose first path segment names a DeezerSongType. For example, a
     * path of /playlist/123 gives playlist and returns true. A URI with no path segment, or with
     * an unknown name, throws.
     */
    override fun canShuffle(songConfig: AlarmSongConfig) : Boolean {
        val uri = Uri.parse(songConfig.alarmSongCode)
        val deezerSongType = DeezerSongType.valueOf(uri.pathSegments[0])
        return deezerSongType == DeezerSongType.playlist
    }
}
