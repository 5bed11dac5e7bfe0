package com.jalberio.musicalarmclock.model.entities.spotify.playlist

/**
 * A Spotify playlist as the Web API describes it; field names are the JSON ones.
 */
data class PlayList(val collaborative: Boolean,
                    val id: String,
                    val images: List<Image>,
                    val name: String,
                    val owner: Owner,
                    val public: Boolean?,
                    val tracks: Tracks,
                    val type: String,
                    val uri: String)

data class Image(val url: String)

data class Owner(val id: String, val uri: String)

data class Tracks(val total: Int)
