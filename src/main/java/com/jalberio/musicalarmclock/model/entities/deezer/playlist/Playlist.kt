/*
 * A Deezer playlist with its id, title, picture and owner's name, decoded from the API's JSON.
 */
package com.jalberio.musicalarmclock.model.entities.deezer.playlist

import com.jalberio.musicalarmclock.model.entities.deezer.DeezerObject

data class Playlist(val id: Long, val title: String, val picture: String, val user: User) : DeezerObject {

    /**
     * The playlist's owner.
     */
    data class User(val name: String)
}
