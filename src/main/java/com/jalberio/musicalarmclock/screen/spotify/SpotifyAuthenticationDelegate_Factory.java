/*
 * Builds SpotifyAuthenticationDelegate objects for Dagger through constructor injection. The three
 * providers are kept from construction. Each get call pulls one value from each provider, in the
 * order the delegate's constructor takes them, and returns a new delegate. The factory itself
 * caches nothing.
 */
package com.jalberio.musicalarmclock.screen.spotify;

import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyAuthentication;
import com.jalberio.musicalarmclock.rx.RxSchedulers;
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyAuthenticationDelegate_Factory
    implements Factory<SpotifyAuthenticationDelegate> {
  private final Provider<SpotifyTokenUseCase> spotifyTokenUseCaseProvider;
  private final Provider<SpotifyAuthentication> spotifyAuthenticationProvider;
  private final Provider<RxSchedulers> rxSchedulersProvider;

  public SpotifyAuthenticationDelegate_Factory(
      Provider<SpotifyTokenUseCase> spotifyTokenUseCaseProvider,
      Provider<SpotifyAuthentication> spotifyAuthenticationProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // These null checks are assertions, so they are skipped at runtime unless assertions are
    // enabled.
    assert spotifyTokenUseCaseProvider != null;
    this.spotifyTokenUseCaseProvider = spotifyTokenUseCaseProvider;
    assert spotifyAuthenticationProvider != null;
    this.spotifyAuthenticationProvider = spotifyAuthenticationProvider;
    assert rxSchedulersProvider != null;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public SpotifyAuthenticationDelegate get() {
    // Returns a fresh delegate on each call, so this factory by itself shares no delegate between
    // callers.
    return new SpotifyAuthenticationDelegate(
        spotifyTokenUseCaseProvider.get(),
        spotifyAuthenticationProvider.get(),
        rxSchedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the Factory interface type.
   */
  public static Factory<SpotifyAuthenticationDelegate> create(
      Provider<SpotifyTokenUseCase> spotifyTokenUseCaseProvider,
      Provider<SpotifyAuthentication> spotifyAuthenticationProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new SpotifyAuthenticationDelegate_Factory(
        spotifyTokenUseCaseProvider, spotifyAuthenticationProvider, rxSchedulersProvider);
  }
}
