/*
 * A Deezer podcast item, decoded from the API's JSON by field name.
 */
package com.jalberio.musicalarmclock.model.entities.deezer.podcast

import com.jalberio.musicalarmclock.model.entities.deezer.DeezerObject

data class Podcast(val id: Long, val title: String, val description: String, val picture: String) : DeezerObject
