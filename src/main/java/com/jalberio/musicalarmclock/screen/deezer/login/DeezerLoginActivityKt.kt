/*
 * Declares a shared key string under the fixed JVM class name DeezerLoginActivityKt.
 */
@file:JvmName("DeezerLoginActivityKt")

package com.jalberio.musicalarmclock.screen.deezer.login

val KEY_LIST_TYPE_REQUESTING = "List type requesting"
