/*
 * A Deezer track with its artist name and album, decoded from the API's JSON.
 */
package com.jalberio.musicalarmclock.model.entities.deezer.track

import com.google.gson.annotations.SerializedName
import com.jalberio.musicalarmclock.model.entities.deezer.DeezerObject

data class Track(val id: Long, val title: String, val artist: Artist, val album: Album) : DeezerObject {

    data class Artist(val name: String)

    /**
     * The JSON key cover_medium maps to coverMedium.
     */
    data class Album(val title: String, @SerializedName("cover_medium") val coverMedium: String)
}
