/*
 * Holds the intent extra key for the login screen's auth response.
 */
@file:JvmName("DeezerLoginViewBinderKt")

package com.jalberio.musicalarmclock.screen.deezer.login

const val AUTH_KEY = "auth"
