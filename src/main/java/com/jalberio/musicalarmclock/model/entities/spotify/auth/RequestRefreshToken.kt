package com.jalberio.musicalarmclock.model.entities.spotify.auth

import com.google.gson.annotations.SerializedName

/**
 * The accounts service's answer to an authorization code: an access token and a refresh token.
 */
data class RequestRefreshToken(@SerializedName("access_token") val accessToken: String,
                               @SerializedName("refresh_token") val refreshToken: String)
