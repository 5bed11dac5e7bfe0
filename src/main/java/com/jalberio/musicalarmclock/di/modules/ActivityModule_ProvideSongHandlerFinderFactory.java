/*
 * Supplies a SongHandlerFinder that an ActivityModule builds from four song handlers: Deezer,
 * local music, ringtone and Spotify. The constructor only stores the module and the four
 * providers, and nothing is resolved until get(). get() pulls one handler from each provider and
 * hands all four to provideSongHandlerFinder. A null finder from the module ends in a
 * NullPointerException with the fixed message rather than reaching a caller.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.DeezerSongHandler;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.LocalMusicSongHandler;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.RingtoneSongHandler;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.SongHandlerFinder;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.SpotifySongHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new SongHandlerFinder over the four handlers on every get().
 */
public final class ActivityModule_ProvideSongHandlerFinderFactory implements Factory<SongHandlerFinder> {
  private final ActivityModule module;

  private final Provider<DeezerSongHandler> deezerSongHandlerProvider;

  private final Provider<LocalMusicSongHandler> localMusicSongHandlerProvider;

  private final Provider<RingtoneSongHandler> ringtoneSongHandlerProvider;

  private final Provider<SpotifySongHandler> spotifySongHandlerProvider;

  public ActivityModule_ProvideSongHandlerFinderFactory(
      ActivityModule module,
      Provider<DeezerSongHandler> deezerSongHandlerProvider,
      Provider<LocalMusicSongHandler> localMusicSongHandlerProvider,
      Provider<RingtoneSongHandler> ringtoneSongHandlerProvider,
      Provider<SpotifySongHandler> spotifySongHandlerProvider) {
    // These asserts run only with JVM assertions enabled; in a normal run a null provider is
    // stored and fails only when get() calls it.
    assert module != null;
    this.module = module;
    assert deezerSongHandlerProvider != null;
    this.deezerSongHandlerProvider = deezerSongHandlerProvider;
    assert localMusicSongHandlerProvider != null;
    this.localMusicSongHandlerProvider = localMusicSongHandlerProvider;
    assert ringtoneSongHandlerProvider != null;
    this.ringtoneSongHandlerProvider = ringtoneSongHandlerProvider;
    assert spotifySongHandlerProvider != null;
    this.spotifySongHandlerProvider = spotifySongHandlerProvider;
  }

  @Override
  public SongHandlerFinder get() {
    // Providers are read in parameter order, Deezer first and Spotify last, so an exception while
    // building an earlier handler stops before the later ones are requested.
    return Preconditions.checkNotNull(
        module.provideSongHandlerFinder(deezerSongHandlerProvider.get(), localMusicSongHandlerProvider.get(), ringtoneSongHandlerProvider.get(), spotifySongHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same five arguments, in the same order, as the constructor, and returns the result
   * typed as Factory, so callers depend only on get().
   */
  public static Factory<SongHandlerFinder> create(
      ActivityModule module,
      Provider<DeezerSongHandler> deezerSongHandlerProvider,
      Provider<LocalMusicSongHandler> localMusicSongHandlerProvider,
      Provider<RingtoneSongHandler> ringtoneSongHandlerProvider,
      Provider<SpotifySongHandler> spotifySongHandlerProvider) {
    return new ActivityModule_ProvideSongHandlerFinderFactory(
        module,
        deezerSongHandlerProvider,
        localMusicSongHandlerProvider,
        ringtoneSongHandlerProvider,
        spotifySongHandlerProvider);
  }
}
