/*
 * Backs an alarm's song card. It keeps a working copy of the alarm's song config and picks a song
 * handler for its song type, then pushes song name, type, shuffle, vibrate and volume into the
 * view. initialize must run first, since it sets the lateinit config, view and handler that every
 * other method reads. A song-type click opens that type's song screen, and the result comes back
 * through handleResult, which swaps the handler and copies the new song in. getModel merges the
 * view's vibrate and volume back into the config, and unsubscribe drops the click subscriptions.
 */
package song_card

import android.app.Activity
import android.content.Intent
import android.view.View

import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.extention.addTo
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongConfig
import com.jalberio.musicalarmclock.model.entities.alarm.AlarmSongType
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.SongInfoModel
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.BaseSongHandler
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.RingtoneSongHandler
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.SongHandlerFinder
import com.jalberio.musicalarmclock.screen.mvp_base.MvpView
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager

import java.io.FileNotFoundException

import javax.inject.Inject

import rx.Observable
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

@PerActivity
class SongCardPresenter @Inject constructor(
        private val analyticsManager: AnalyticsManager,
        private val songHandlerFinder: SongHandlerFinder,
        private val ringtoneSongHandler: RingtoneSongHandler) {

    /**
     * Holds both click subscriptions so unsubscribe can clear them together; clear leaves it
     * usable for a later initialize.
     */
    private val subscription = CompositeSubscription()

    private lateinit var songConfig: AlarmSongConfig
    private lateinit var view: SongCardView
    /**
     * Replaced on each accepted song result and by the ringtone fallback, so it can differ from
     * the handler chosen in initialize.
     */
    private lateinit var currentSongHandler: BaseSongHandler

    fun initialize(songConfig: AlarmSongConfig, songCardView: SongCardView) {
        this.songConfig = songConfig
        view = songCardView
        currentSongHandler = songHandlerFinder.findHandlerBySongType(songConfig.songType())

        showAlarmSong()

        view.changeSongClickObservable
                .subscribe({ handleChoosenMedia(it) })
                .addTo(subscription)

        view.shuffleClickObservable
                .subscribe({ changeShuffleStatus(it) })
                .addTo(subscription)

        with(view) {
            vibrate = songConfig.vibrate
            shuffle = songConfig.shuffle
            // The view takes a whole number from 0 to 100, e.g. 0.75 gives 75. Rounded, since a
            // saved 0.53f times 100 is 52.999996.
            volume = Math.round(songConfig.endVolume * 100)
        }
    }

    /**
     * Cancelled results and null intents are ignored, leaving config and handler unchanged; the
     * request code picks the handler that reads the intent.
     */
    fun handleResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            currentSongHandler = songHandlerFinder.findHandlerByRequestCode(requestCode)
            extractSongData(intent)
        }
    }

    private fun extractSongData(intent: Intent) {
        copyToSongConfig(currentSongHandler.extractSongInformation(intent))
        showAlarmSong()
    }

    private fun showAlarmSong() {

        // Fall back to the default ringtone when the selected song is unavailable
        if (!currentSongHandler.isSongCorrect(songConfig)) {
            copyToSongConfig(ringtoneSongHandler.getDefaultAlarm())
            currentSongHandler = ringtoneSongHandler
            // Logged rather than thrown, so the card still shows the default ringtone.
            Timber.e(FileNotFoundException("Local song dont exist"))
        }
        songConfig.run {
            view.updateAlarmMedia(alarmSongName, songType())
        }

        // Rechecked after every song change, because the handler or the song may now differ.
        updateShuffleVisibility()
    }

    private fun updateShuffleVisibility() {
        val canShuffle = currentSongHandler.canShuffle(songConfig)
        view.setShuffleVisibility(if (canShuffle) View.VISIBLE else View.GONE)
    }

    private fun handleChoosenMedia(checkedItem: Int) {
        // The view reports the picked type as its number, the same form copyToSongConfig stores
        // via number.
        val songType = AlarmSongType.valueOf(checkedItem)

        analyticsManager.logToneSelected(songType)

        songHandlerFinder
                .findHandlerBySongType(songType)
                .run { openSongScreen() }
    }

    private fun changeShuffleStatus(isActive: Boolean) {
        // Only the config changes here; getModel reads shuffle from this copy, not from the view.
        songConfig = songConfig.copy(shuffle = isActive)
    }

    fun unsubscribe() {
        subscription.clear()
    }

    /**
     * Reverses the volume scaling in initialize, e.g. 75 becomes 0.75f. Vibrate and volume are
     * read from the view at call time; song and shuffle come from the config.
     */
    fun getModel() = songConfig.copy(
            vibrate = view.vibrate,
            endVolume = view.volume.toFloat() / 100)

    interface SongCardView : MvpView {
        var vibrate: Boolean
        var volume: Int
        val changeSongClickObservable: Observable<Int>
        val shuffleClickObservable: Observable<Boolean>
        var shuffle: Boolean

        fun updateAlarmMedia(song: String, alarmType: AlarmSongType)
        fun setShuffleVisibility(visibility: Int)
    }

    /**
     * Changes only type, code and name, keeping shuffle, vibrate and volume as they were.
     */
    private fun copyToSongConfig(songInfo: SongInfoModel) {
        with(songInfo) {
            songConfig = songConfig.copy(
                    alarmSongType = alarmSongType.number,
                    alarmSongCode = alarmSongCode,
                    alarmSongName = alarmSongName)
        }
    }
}
