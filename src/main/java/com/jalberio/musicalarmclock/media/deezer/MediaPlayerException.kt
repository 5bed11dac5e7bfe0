/*
 * Carries a media player error's what code and optional extra code in its message.
 */
package com.jalberio.musicalarmclock.media.deezer

class MediaPlayerException(what: Int, extra: Int?) : Exception("Media player error with $what and extra $extra")
