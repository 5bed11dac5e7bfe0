/*
 * Wraps the Spotify user's product string.
 */
package com.jalberio.musicalarmclock.model.entities.spotify.user

import com.google.gson.annotations.SerializedName

/**
 * The current Spotify user (/v1/me).
 */
data class User(@SerializedName("product") private val product: String?) {

    /**
     * Computed on every read rather than stored; a null product, as when the key is missing, gives
     * Free.
     */
    val productType: ProductType
        get() = ProductType.fromProduct(product)
}
