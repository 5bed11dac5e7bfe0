/*
 * Factory that builds a new DeezerSongHandler on each get call, passing it a Navigator taken from
 * the wrapped provider.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler;

import com.jalberio.musicalarmclock.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeezerSongHandler_Factory implements Factory<DeezerSongHandler> {
  private final Provider<Navigator> navigatorProvider;

  public DeezerSongHandler_Factory(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DeezerSongHandler get() {
    // The Navigator is looked up per call rather than cached, so sharing depends on how its
    // provider is scoped.
    return new DeezerSongHandler(navigatorProvider.get());
  }

  public static Factory<DeezerSongHandler> create(Provider<Navigator> navigatorProvider) {
    return new DeezerSongHandler_Factory(navigatorProvider);
  }
}
