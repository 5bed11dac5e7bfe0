package com.jalberio.musicalarmclock.model.entities.deezer

/**
 * A list answered by the Deezer API: {"data": [...]}. Data is null when the answer has none.
 */
data class ListResult<T>(val data: List<T>?)
