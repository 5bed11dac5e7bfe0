/*
 * Dagger module built around one Activity that provides the activity itself and the objects that
 * need it. The activity and the Spotify authentication are marked PerActivity, so each activity
 * component reuses one instance of each. The Navigator and SongHandlerFinder providers have no
 * scope, so each injection builds a new object. The four song handlers come from the graph and are
 * gathered into a single set for the finder.
 */
package com.jalberio.musicalarmclock.di.modules

import android.app.Activity
import com.jalberio.musicalarmclock.IntentCreator
import com.jalberio.musicalarmclock.Navigator
import com.jalberio.musicalarmclock.di.PerActivity
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper
import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyAuthentication
import com.jalberio.musicalarmclock.media.spotify.wrapper.AuthenticationClientWrapper
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyAuthenticationRequestBuilder
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.BaseSongHandler
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.DeezerSongHandler
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.LocalMusicSongHandler
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.RingtoneSongHandler
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.SongHandlerFinder
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.SpotifySongHandler
import dagger.Module
import dagger.Provides

@Module
open class ActivityModule(private val activity: Activity) {

    @PerActivity @Provides internal fun provideActivity() = activity

    /**
     * Both collaborators are injected, so the graph must be able to build
     * AuthenticationClientWrapper and SpotifyAuthenticationRequestBuilder.
     */
    @PerActivity @Provides
    open fun provideSpotifyAuthentication(
        authenticationClient: AuthenticationClientWrapper,
        authenticationRequestBuilder: SpotifyAuthenticationRequestBuilder
    ) =
        SpotifyAuthentication(authenticationClient, authenticationRequestBuilder)

    /**
     * Each Navigator is bound to the activity passed to this module's constructor.
     */
    @Provides
    open fun provideNavigator(intentCreator: IntentCreator, ringtoneDataHelper: RingtoneDataHelper) =
        Navigator(activity, intentCreator, ringtoneDataHelper)

    /**
     * setOf keeps the listed order, Deezer first and Spotify last, when the finder iterates the
     * handlers.
     */
    @Provides
    protected fun provideSongHandlerFinder(
        deezerSongHandler: DeezerSongHandler,
        localMusicSongHandler: LocalMusicSongHandler,
        ringtoneSongHandler: RingtoneSongHandler,
        spotifySongHandler: SpotifySongHandler) =
        SongHandlerFinder(setOf<BaseSongHandler>(deezerSongHandler, localMusicSongHandler, ringtoneSongHandler, spotifySongHandler))
}
