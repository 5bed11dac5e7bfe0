/*
 * Factory for LocalMusicSongHandler, which needs a Navigator and a LocalMusicDataHelper. Both
 * providers are stored at construction, and each get call asks them for instances and builds a new
 * handler. The static create is an alternative to the constructor.
 */
package com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler;

import com.jalberio.musicalarmclock.Navigator;
import com.jalberio.musicalarmclock.media.music.data.LocalMusicDataHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalMusicSongHandler_Factory implements Factory<LocalMusicSongHandler> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LocalMusicDataHelper> localMusicDataHelperProvider;

  public LocalMusicSongHandler_Factory(
      Provider<Navigator> navigatorProvider,
      Provider<LocalMusicDataHelper> localMusicDataHelperProvider) {
    // Each assert guards one provider, but only when assertions are enabled.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert localMusicDataHelperProvider != null;
    this.localMusicDataHelperProvider = localMusicDataHelperProvider;
  }

  @Override
  public LocalMusicSongHandler get() {
    // The arguments follow the handler constructor's order: navigator first, then data helper.
    // Swapping the provider types would not compile, because the two types differ.
    return new LocalMusicSongHandler(navigatorProvider.get(), localMusicDataHelperProvider.get());
  }

  public static Factory<LocalMusicSongHandler> create(
      Provider<Navigator> navigatorProvider,
      Provider<LocalMusicDataHelper> localMusicDataHelperProvider) {
    return new LocalMusicSongHandler_Factory(navigatorProvider, localMusicDataHelperProvider);
  }
}
