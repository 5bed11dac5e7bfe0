/*
 * Supplies SpotifyWrapper objects for Dagger: create() returns one shared factory, and each get()
 * call makes a new SpotifyWrapper.
 */
package com.jalberio.musicalarmclock.media.spotify.wrapper;

import dagger.internal.Factory;

public final class SpotifyWrapper_Factory implements Factory<SpotifyWrapper> {
  private static final SpotifyWrapper_Factory INSTANCE = new SpotifyWrapper_Factory();

  @Override
  public SpotifyWrapper get() {
    return new SpotifyWrapper();
  }

  public static Factory<SpotifyWrapper> create() {
    return INSTANCE;
  }
}
