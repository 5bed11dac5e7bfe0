package com.jalberio.musicalarmclock.model.entities.spotify.user

/**
 * The user's Spotify subscription. Only Premium can play through the SDK; any other product is Free.
 */
sealed class ProductType {
    object Premium : ProductType()
    object Free : ProductType()

    companion object {
        fun fromProduct(product: String?): ProductType = if (product == "premium") Premium else Free
    }
}
