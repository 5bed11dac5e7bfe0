/*
 * Supplies SpotifyAuthenticationRequestBuilder objects for Dagger: create() always returns one
 * shared factory that holds no state, while get() makes a new builder on every call.
 */
package com.jalberio.musicalarmclock.media.spotify.wrapper;

import dagger.internal.Factory;

public final class SpotifyAuthenticationRequestBuilder_Factory
    implements Factory<SpotifyAuthenticationRequestBuilder> {
  private static final SpotifyAuthenticationRequestBuilder_Factory INSTANCE =
      new SpotifyAuthenticationRequestBuilder_Factory();

  @Override
  public SpotifyAuthenticationRequestBuilder get() {
    return new SpotifyAuthenticationRequestBuilder();
  }

  public static Factory<SpotifyAuthenticationRequestBuilder> create() {
    return INSTANCE;
  }
}
