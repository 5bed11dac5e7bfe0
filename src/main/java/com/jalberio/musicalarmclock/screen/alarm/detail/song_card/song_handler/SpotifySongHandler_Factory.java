/*
 * Produces a new SpotifySongHandler on each get call, supplying it a Navigator taken from the
 * stored provider.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler;

import com.jalberio.musicalarmclock.Navigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifySongHandler_Factory implements Factory<SpotifySongHandler> {
  private final Provider<Navigator> navigatorProvider;

  public SpotifySongHandler_Factory(Provider<Navigator> navigatorProvider) {
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SpotifySongHandler get() {
    // The handler depends only on the navigator, fetched fresh on each call.
    return new SpotifySongHandler(navigatorProvider.get());
  }

  public static Factory<SpotifySongHandler> create(Provider<Navigator> navigatorProvider) {
    return new SpotifySongHandler_Factory(navigatorProvider);
  }
}
