/*
 * Factory for RingtoneSongHandler that keeps providers for a Navigator and a RingtoneDataHelper.
 * Each get call fetches both and returns a new handler, so calls never share a handler.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler;

import com.jalberio.musicalarmclock.Navigator;
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingtoneSongHandler_Factory implements Factory<RingtoneSongHandler> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<RingtoneDataHelper> ringtoneDataHelperProvider;

  public RingtoneSongHandler_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<RingtoneDataHelper> ringtoneDataHelperProvider) {
    // These checks vanish when assertions are disabled, so nulls would surface only on the first
    // get.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert ringtoneDataHelperProvider != null;
    this.ringtoneDataHelperProvider = ringtoneDataHelperProvider;
  }

  @Override
  public RingtoneSongHandler get() {
    // The navigator is fetched before the data helper, matching the constructor's parameter order.
    return new RingtoneSongHandler(navigatorProvider.get(), ringtoneDataHelperProvider.get());
  }

  public static Factory<RingtoneSongHandler> create(
      Provider<Navigator> navigatorProvider,
      Provider<RingtoneDataHelper> ringtoneDataHelperProvider) {
    return new RingtoneSongHandler_Factory(navigatorProvider, ringtoneDataHelperProvider);
  }
}
