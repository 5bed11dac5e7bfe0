/*
 * A Robolectric test of ShufflePlaylistPlayer against the replacement server. It authorizes a
 * DeezerConnect, asks the player for a playlist starting at a given track, and polls until the
 * player is playing. It then checks both the track index reached and the exact sequence of states
 * the listener recorded.
 */
package com.jalberio.musicalarmclock.media.deezer

import android.os.Bundle
import com.deezer.sdk.network.connect.DeezerConnect
import com.deezer.sdk.network.connect.event.DialogListener
import com.deezer.sdk.player.event.PlayerState
import com.deezer.sdk.player.networkcheck.WifiAndMobileNetworkStateChecker
import com.jalberio.musicalarmclock.TestSupport
import com.jalberio.musicalarmclock.TestSupport.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import replacement.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class ShufflePlaylistPlayerTest {

    /**
     * The server is started at construction, so each test gets its own server, which tearDown
     * stops.
     */
    private val server = ReplacementServer().start()

    @After
    fun tearDown() {
        server.stop()
        // This resets the static sign-in status that the test set, so later tests do not inherit
        // it.
        DeezerConnect.setSignInUserStatus(0)
    }

    @Test
    fun aPlaylistStartsAtItsOffsetOnceEnoughPagesHaveLoaded() {
        DeezerConnect.setSignInUserStatus(1)
        val connect = DeezerConnect(TestSupport.app, DeezerConstant.DEEZER_APP_ID)
        // The callbacks do nothing, because the test relies only on the state authorize leaves in
        // connect. The idle after it lets that state settle.
        connect.authorize(null, arrayOf("offline_access"), object : DialogListener {
            override fun onComplete(values: Bundle) {}
            override fun onCancel() {}
            override fun onException(e: Exception) {}
        })
        TestSupport.idle()
        val player = ShufflePlaylistPlayer(TestSupport.app, connect, WifiAndMobileNetworkStateChecker())
        val states = mutableListOf<PlayerState>()
        player.addOnPlayerStateChangeListener { state, _ -> states += state }

        // Morning Mix has 30 tracks, 25 to a page: track 27 is on the second page.
        player.playPlaylist(1306931615, 27)
        waitUntil("the playing state") { player.playerState == PlayerState.PLAYING }
        assertEquals(27, player.currentTrackIndex)
        // The whole list is compared, so an extra, missing or reordered state fails the test, not
        // just a wrong final state.
        assertEquals(listOf(PlayerState.STOPPED, PlayerState.WAITING_FOR_DATA, PlayerState.INITIALIZING, PlayerState.READY, PlayerState.PLAYING), states)
    }
}
