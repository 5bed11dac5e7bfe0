/*
 * Builds an AuthenticationClientWrapper for Dagger: each get() call asks the stored provider for
 * an Activity and wraps it in a new instance.
 */
package com.jalberio.musicalarmclock.media.spotify.wrapper;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationClientWrapper_Factory implements Factory<AuthenticationClientWrapper> {
  private final Provider<Activity> activityProvider;

  public AuthenticationClientWrapper_Factory(Provider<Activity> activityProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at the first get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public AuthenticationClientWrapper get() {
    return new AuthenticationClientWrapper(activityProvider.get());
  }

  public static Factory<AuthenticationClientWrapper> create(Provider<Activity> activityProvider) {
    return new AuthenticationClientWrapper_Factory(activityProvider);
  }
}
