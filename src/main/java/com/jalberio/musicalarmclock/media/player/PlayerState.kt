package com.jalberio.musicalarmclock.media.player

/**
 * What a player reports: preparing its sound, playing it, or failed with the error that stopped it.
 */
sealed class PlayerState {
    object preparingState : PlayerState()

    object playingState : PlayerState()

    class errorState(val throwable: Throwable) : PlayerState()
}
