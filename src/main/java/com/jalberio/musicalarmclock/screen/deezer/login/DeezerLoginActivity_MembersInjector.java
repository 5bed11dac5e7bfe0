/*
 * Fills the injectable fields of a DeezerLoginActivity from four Dagger providers. The providers
 * are captured once, through the constructor or the create method. Each later injectMembers call
 * reads a value from every provider and writes it straight into the activity's fields, so those
 * fields cannot be private to the activity.
 */
package com.jalberio.musicalarmclock.screen.deezer.login;

import com.jalberio.musicalarmclock.Navigator;
import com.jalberio.musicalarmclock.ToastHelper;
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationRequester;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeezerLoginActivity_MembersInjector implements MembersInjector<DeezerLoginActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<DeezerAuthenticationRequester> deezerAuthenticationRequesterProvider;
  private final Provider<ToastHelper> toastHelperProvider;

  public DeezerLoginActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DeezerAuthenticationRequester> deezerAuthenticationRequesterProvider,
      Provider<ToastHelper> toastHelperProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled. Without
    // them a null provider is stored and fails later, when injectMembers calls get on it.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert deezerAuthenticationRequesterProvider != null;
    this.deezerAuthenticationRequesterProvider = deezerAuthenticationRequesterProvider;
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
  }

  public static MembersInjector<DeezerLoginActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DeezerAuthenticationRequester> deezerAuthenticationRequesterProvider,
      Provider<ToastHelper> toastHelperProvider) {
    return new DeezerLoginActivity_MembersInjector(
        analyticsManagerProvider,
        navigatorProvider,
        deezerAuthenticationRequesterProvider,
        toastHelperProvider);
  }

  @Override
  public void injectMembers(DeezerLoginActivity instance) {
    // A null target is rejected up front with an explicit message, before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, so whether two activities share an object depends on
    // the provider passed in, not on this class.
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.deezerAuthenticationRequester = deezerAuthenticationRequesterProvider.get();
    instance.toastHelper = toastHelperProvider.get();
  }
}
