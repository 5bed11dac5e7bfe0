package com.jalberio.musicalarmclock.model.repository.base

/**
 * Base addresses of the services the app calls. The system property [SERVER_PROPERTY], when set,
 * points every one of them at that address instead.
 */
object Urls {
    const val SERVER_PROPERTY = "musicalarmclock.server"

    private val server: String? get() = System.getProperty(SERVER_PROPERTY)

    val spotifyUrl: String get() = server ?: "https://api.spotify.com/"

    val spotifyAccountsUrl: String get() = server ?: "https://accounts.spotify.com/"

    val deezerUrl: String get() = server ?: "https://api.deezer.com/"
}
