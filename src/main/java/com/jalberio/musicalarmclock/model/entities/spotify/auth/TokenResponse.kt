package com.jalberio.musicalarmclock.model.entities.spotify.auth

import com.google.gson.annotations.SerializedName

/**
 * The accounts service's answer to a refresh: a new access token.
 */
data class TokenResponse(@SerializedName("access_token") val accessToken: String)
