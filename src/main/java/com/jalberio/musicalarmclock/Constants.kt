/*
 * Defines one shared duration of 45 seconds, stored as 45000 milliseconds.
 */
package com.jalberio.musicalarmclock

const val SOFTWAKE_DURATION_IN_MILLI = (45 * 1000).toLong()
