/*
 * Signals that a Deezer action needs a premium subscription.
 */
package com.jalberio.musicalarmclock.media.deezer

class DeezerPremiumRequiredException : Exception("Deezer premium required")
