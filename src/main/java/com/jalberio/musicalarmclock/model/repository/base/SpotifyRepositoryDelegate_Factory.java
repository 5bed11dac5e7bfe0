/*
 * Builds a SpotifyRepositoryDelegate for Dagger from a RepositoryDelegate provider and a
 * SpotifyStateRecorder provider. Each get() call asks both providers and passes the results to the
 * constructor. That constructor also builds the OkHttp client with the token interceptor, so each
 * call gives a new delegate with its own client.
 */
package com.jalberio.musicalarmclock.model.repository.base;

import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyStateRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotifyRepositoryDelegate_Factory implements Factory<SpotifyRepositoryDelegate> {
  private final Provider<RepositoryDelegate> repositoryDelegateProvider;

  private final Provider<SpotifyStateRecorder> spotifyStateRecorderProvider;

  public SpotifyRepositoryDelegate_Factory(
      Provider<RepositoryDelegate> repositoryDelegateProvider,
      Provider<SpotifyStateRecorder> spotifyStateRecorderProvider) {
    // Both checks run only when the JVM has assertions enabled; otherwise a null provider fails at
    // get().
    assert repositoryDelegateProvider != null;
    this.repositoryDelegateProvider = repositoryDelegateProvider;
    assert spotifyStateRecorderProvider != null;
    this.spotifyStateRecorderProvider = spotifyStateRecorderProvider;
  }

  @Override
  public SpotifyRepositoryDelegate get() {
    // The arguments follow the constructor's parameter order, so reordering them there means
    // changing this call too.
    return new SpotifyRepositoryDelegate(
        repositoryDelegateProvider.get(), spotifyStateRecorderProvider.get());
  }

  public static Factory<SpotifyRepositoryDelegate> create(
      Provider<RepositoryDelegate> repositoryDelegateProvider,
      Provider<SpotifyStateRecorder> spotifyStateRecorderProvider) {
    return new SpotifyRepositoryDelegate_Factory(
        repositoryDelegateProvider, spotifyStateRecorderProvider);
  }
}
