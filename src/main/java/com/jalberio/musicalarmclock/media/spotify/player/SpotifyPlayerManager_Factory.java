/*
 * Builds SpotifyPlayerManager instances for Dagger from three dependencies: a
 * SpotifyPlaylistPlayer, a SpotifyTokenUseCase and RxSchedulers. The factory keeps only providers,
 * so nothing is created until get(), and each get() call asks all three providers again and
 * returns a new manager.
 */
package com.jalberio.musicalarmclock.media.spotify.player;

import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyPlaylistPlayer;
import com.jalberio.musicalarmclock.rx.RxSchedulers;
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyPlayerManager_Factory implements Factory<SpotifyPlayerManager> {
  private final Provider<SpotifyPlaylistPlayer> spotifyPlaylistPlayerProvider;
  private final Provider<SpotifyTokenUseCase> spotifyTokenUseCaseProvider;
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public SpotifyPlayerManager_Factory(Provider<SpotifyPlaylistPlayer> spotifyPlaylistPlayerProvider, Provider<SpotifyTokenUseCase> spotifyTokenUseCaseProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    // These null checks exist only when assertions are enabled; without them a null provider is
    // stored and then fails with a NullPointerException in get().
    assert spotifyPlaylistPlayerProvider != null;
    this.spotifyPlaylistPlayerProvider = spotifyPlaylistPlayerProvider;
    assert spotifyTokenUseCaseProvider != null;
    this.spotifyTokenUseCaseProvider = spotifyTokenUseCaseProvider;
    assert rxSchedulersProvider != null;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public SpotifyPlayerManager get() {
    // Arguments are passed in constructor order: the player, then the token use case, then the
    // schedulers.
    return new SpotifyPlayerManager(spotifyPlaylistPlayerProvider.get(), spotifyTokenUseCaseProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * This is equivalent to calling the constructor, but it returns the result typed as Factory.
   */
  public static Factory<SpotifyPlayerManager> create(Provider<SpotifyPlaylistPlayer> spotifyPlaylistPlayerProvider, Provider<SpotifyTokenUseCase> spotifyTokenUseCaseProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new SpotifyPlayerManager_Factory(spotifyPlaylistPlayerProvider, spotifyTokenUseCaseProvider, rxSchedulersProvider);
  }
}
