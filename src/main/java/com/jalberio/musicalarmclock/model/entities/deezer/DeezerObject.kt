package com.jalberio.musicalarmclock.model.entities.deezer

/**
 * Any item of a Deezer list: a playlist, podcast, radio or track.
 */
interface DeezerObject
