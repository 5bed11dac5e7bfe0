/*
 * Top-level string constants used as the result keys code and name.
 */
package com.jalberio.musicalarmclock.screen.spotify

const val KEY_RESULT_CODE = "code"

const val KEY_RESULT_NAME = "name"
