/*
 * Supplies a SongHandlerFinder built from a whole set of song handlers. The set provider is asked
 * for its current contents on each get call.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SongHandlerFinder_Factory implements Factory<SongHandlerFinder> {
  /**
   * The wildcard lets the provider's set hold any subtype of BaseSongHandler.
   */
  private final Provider<Set<? extends BaseSongHandler>> songHandlersProvider;

  public SongHandlerFinder_Factory(Provider<Set<? extends BaseSongHandler>> songHandlersProvider) {
    assert songHandlersProvider != null;
    this.songHandlersProvider = songHandlersProvider;
  }

  @Override
  public SongHandlerFinder get() {
    // The set is passed as received, so an empty set still produces a finder.
    return new SongHandlerFinder(songHandlersProvider.get());
  }

  public static Factory<SongHandlerFinder> create(
      Provider<Set<? extends BaseSongHandler>> songHandlersProvider) {
    return new SongHandlerFinder_Factory(songHandlersProvider);
  }
}
