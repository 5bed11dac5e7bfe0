/*
 * A Deezer radio item, decoded from the API's JSON by field name.
 */
package com.jalberio.musicalarmclock.model.entities.deezer.radio

import com.jalberio.musicalarmclock.model.entities.deezer.DeezerObject

data class Radio(val id: Long, val title: String, val picture: String) : DeezerObject
