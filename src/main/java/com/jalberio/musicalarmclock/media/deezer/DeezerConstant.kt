/*
 * Holds the Deezer application id, used by DeezerAuthenticationData, and key.
 */
package com.jalberio.musicalarmclock.media.deezer

object DeezerConstant {
    val DEEZER_APP_ID = "YOUR_DEEZER_APP_ID"
    val DEEZER_KEY = "YOUR_DEEZER_KEY"
}
