/*
 * Represents a Deezer item as a content type plus a numeric id, read from or written to a deezer
 * URI whose path is type then id.
 */
package com.jalberio.musicalarmclock.media.deezer

import android.net.Uri

private const val DEEZER_SCHEME = "deezer"

class DeezerUri {
    val type: DeezerSongType
    val id: Long

    /**
     * For example, deezer:/track/42 gives track and 42. Another scheme fails require, an unknown
     * type throws IllegalArgumentException, and a missing segment or a non-numeric id also throws.
     */
    constructor(songCode: String) {
        val songUri = Uri.parse(songCode)
        require(songUri.scheme == DEEZER_SCHEME)
        type = DeezerSongType.valueOf(songUri.pathSegments[0])
        id = songUri.pathSegments[1].toLong()
    }

    constructor(type: DeezerSongType, id: Long) {
        this.type = type
        this.id = id
    }

    fun toUri(): Uri.Builder {
        return Uri.Builder()
                .scheme(DEEZER_SCHEME)
                .appendPath(type.type)
                .appendPath(id.toString())
    }

    override fun toString(): String {
        return "DeezerUri(type=${type.type}, id=$id)"
    }

    /**
     * Equality and hashCode use only type and id, so two instances for the same item match as map
     * keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeezerUri) return false
        if (type != other.type) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        val result = type.hashCode()
        return result * 31 + id.hashCode()
    }

}
