package com.jalberio.musicalarmclock.usecase.analytics.wrapper

/**
 * Firebase names take only letters, digits and underscores: every other character becomes an
 * underscore, so "Alarm Created" becomes "Alarm_Created".
 */
fun parseKey(key: String): String = key.replace(Regex("[^A-Za-z0-9_]"), "_")
