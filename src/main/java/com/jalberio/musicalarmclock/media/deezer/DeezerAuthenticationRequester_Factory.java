/*
 * Assembles a DeezerAuthenticationRequester for Dagger from an Activity provider and a
 * DeezerAuthenticationData provider, both resolved only when get() is called.
 */
package com.jalberio.musicalarmclock.media.deezer;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeezerAuthenticationRequester_Factory implements Factory<DeezerAuthenticationRequester> {
  private final Provider<Activity> activityProvider;
  private final Provider<DeezerAuthenticationData> authenticationDataProvider;

  public DeezerAuthenticationRequester_Factory(Provider<Activity> activityProvider, Provider<DeezerAuthenticationData> authenticationDataProvider) {
    // These asserts guard against null providers only when assertions are enabled; otherwise a
    // null is stored and fails in get().
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert authenticationDataProvider != null;
    this.authenticationDataProvider = authenticationDataProvider;
  }

  @Override
  public DeezerAuthenticationRequester get() {
    // Arguments are fetched in constructor order, Activity first, and each call asks both
    // providers again and returns a new requester.
    return new DeezerAuthenticationRequester(activityProvider.get(), authenticationDataProvider.get());
  }

  public static Factory<DeezerAuthenticationRequester> create(Provider<Activity> activityProvider, Provider<DeezerAuthenticationData> authenticationDataProvider) {
    return new DeezerAuthenticationRequester_Factory(activityProvider, authenticationDataProvider);
  }
}
