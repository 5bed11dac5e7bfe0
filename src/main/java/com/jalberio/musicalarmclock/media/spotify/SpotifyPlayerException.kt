package com.jalberio.musicalarmclock.media.spotify

import com.spotify.sdk.android.player.Error

/**
 * An error reported by the Spotify player, carried through Rx streams.
 */
class SpotifyPlayerException(val error: Error) : RuntimeException("Spotify player error: $error")
