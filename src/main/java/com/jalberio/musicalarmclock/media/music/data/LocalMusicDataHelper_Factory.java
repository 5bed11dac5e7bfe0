/*
 * Gives Dagger a LocalMusicDataHelper built from the Context its provider returns at get() time,
 * creating a new helper on every call.
 */
package com.jalberio.musicalarmclock.media.music.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalMusicDataHelper_Factory implements Factory<LocalMusicDataHelper> {
  private final Provider<Context> contextProvider;

  public LocalMusicDataHelper_Factory(Provider<Context> contextProvider) {
    // This check is effective only when assertions are enabled; a null provider otherwise fails in
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalMusicDataHelper get() {
    return new LocalMusicDataHelper(contextProvider.get());
  }

  public static Factory<LocalMusicDataHelper> create(Provider<Context> contextProvider) {
    return new LocalMusicDataHelper_Factory(contextProvider);
  }
}
