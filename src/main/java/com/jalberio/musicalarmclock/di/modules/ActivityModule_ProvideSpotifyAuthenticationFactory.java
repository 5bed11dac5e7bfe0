/*
 * Supplies a SpotifyAuthentication that an ActivityModule builds from an authentication client
 * wrapper and an authentication request builder. Both come from providers stored at construction
 * and read only when get() runs, one of each per call. The module's result passes through a null
 * check, so a module returning null fails at get() with a NullPointerException instead of passing
 * null on.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyAuthentication;
import com.jalberio.musicalarmclock.media.spotify.wrapper.AuthenticationClientWrapper;
import com.jalberio.musicalarmclock.media.spotify.wrapper.SpotifyAuthenticationRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new SpotifyAuthentication on every get(); the activity component scopes it.
 */
public final class ActivityModule_ProvideSpotifyAuthenticationFactory implements Factory<SpotifyAuthentication> {
  private final ActivityModule module;

  private final Provider<AuthenticationClientWrapper> authenticationClientProvider;

  private final Provider<SpotifyAuthenticationRequestBuilder> authenticationRequestBuilderProvider;

  public ActivityModule_ProvideSpotifyAuthenticationFactory(
      ActivityModule module,
      Provider<AuthenticationClientWrapper> authenticationClientProvider,
      Provider<SpotifyAuthenticationRequestBuilder> authenticationRequestBuilderProvider) {
    assert module != null;
    this.module = module;
    assert authenticationClientProvider != null;
    this.authenticationClientProvider = authenticationClientProvider;
    assert authenticationRequestBuilderProvider != null;
    this.authenticationRequestBuilderProvider = authenticationRequestBuilderProvider;
  }

  @Override
  public SpotifyAuthentication get() {
    // The client is requested before the request builder, which is the order of the module
    // method's parameters.
    return Preconditions.checkNotNull(
        module.provideSpotifyAuthentication(authenticationClientProvider.get(), authenticationRequestBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same arguments and order as the constructor; callers see only the Factory interface.
   */
  public static Factory<SpotifyAuthentication> create(
      ActivityModule module,
      Provider<AuthenticationClientWrapper> authenticationClientProvider,
      Provider<SpotifyAuthenticationRequestBuilder> authenticationRequestBuilderProvider) {
    return new ActivityModule_ProvideSpotifyAuthenticationFactory(
        module,
        authenticationClientProvider,
        authenticationRequestBuilderProvider);
  }
}
