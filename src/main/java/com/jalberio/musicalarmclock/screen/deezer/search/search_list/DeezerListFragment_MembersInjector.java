/*
 * Populates a DeezerListFragment with the seven collaborators it uses for the Deezer search list:
 * analytics, the Deezer use case, Rx schedulers, the list event bus, the authentication requester
 * and data, and the navigator. The providers are stored once at construction. Later, injectMembers
 * pulls one value from each provider and assigns it to the fragment's fields in a fixed order. The
 * injector holds no other state, so a single instance can inject any number of fragments.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list;

import com.jalberio.musicalarmclock.Navigator;
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationData;
import com.jalberio.musicalarmclock.media.deezer.DeezerAuthenticationRequester;
import com.jalberio.musicalarmclock.rx.RxSchedulers;
import com.jalberio.musicalarmclock.usecase.DeezerUseCase;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeezerListFragment_MembersInjector
    implements MembersInjector<DeezerListFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<DeezerUseCase> deezerUseCaseProvider;
  private final Provider<RxSchedulers> schedulerProvider;
  private final Provider<DeezerListEventBus> deezerListEventBusProvider;
  private final Provider<DeezerAuthenticationRequester> deezerAuthenticationRequesterProvider;
  private final Provider<DeezerAuthenticationData> deezerAuthenticationDataProvider;
  private final Provider<Navigator> navigatorProvider;

  public DeezerListFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeezerUseCase> deezerUseCaseProvider,
      Provider<RxSchedulers> schedulerProvider,
      Provider<DeezerListEventBus> deezerListEventBusProvider,
      Provider<DeezerAuthenticationRequester> deezerAuthenticationRequesterProvider,
      Provider<DeezerAuthenticationData> deezerAuthenticationDataProvider,
      Provider<Navigator> navigatorProvider) {
    // Each check is an assert and is active only when assertions are enabled. Without them, a null
    // provider slips through until its get call in injectMembers.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert deezerUseCaseProvider != null;
    this.deezerUseCaseProvider = deezerUseCaseProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert deezerListEventBusProvider != null;
    this.deezerListEventBusProvider = deezerListEventBusProvider;
    assert deezerAuthenticationRequesterProvider != null;
    this.deezerAuthenticationRequesterProvider = deezerAuthenticationRequesterProvider;
    assert deezerAuthenticationDataProvider != null;
    this.deezerAuthenticationDataProvider = deezerAuthenticationDataProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Forwards its seven providers unchanged to the constructor. It gives callers a factory-style
   * entry point that returns the MembersInjector interface.
   */
  public static MembersInjector<DeezerListFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeezerUseCase> deezerUseCaseProvider,
      Provider<RxSchedulers> schedulerProvider,
      Provider<DeezerListEventBus> deezerListEventBusProvider,
      Provider<DeezerAuthenticationRequester> deezerAuthenticationRequesterProvider,
      Provider<DeezerAuthenticationData> deezerAuthenticationDataProvider,
      Provider<Navigator> navigatorProvider) {
    return new DeezerListFragment_MembersInjector(
        analyticsManagerProvider,
        deezerUseCaseProvider,
        schedulerProvider,
        deezerListEventBusProvider,
        deezerAuthenticationRequesterProvider,
        deezerAuthenticationDataProvider,
        navigatorProvider);
  }

  @Override
  public void injectMembers(DeezerListFragment instance) {
    // A null fragment is refused before any provider is touched, so no get call happens for a bad
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.deezerUseCase = deezerUseCaseProvider.get();
    instance.scheduler = schedulerProvider.get();
    instance.deezerListEventBus = deezerListEventBusProvider.get();
    instance.deezerAuthenticationRequester = deezerAuthenticationRequesterProvider.get();
    // Authentication data comes from its own provider, separate from the requester on the previous
    // line. Each get may return a new or a shared object, depending on the provider supplied.
    instance.deezerAuthenticationData = deezerAuthenticationDataProvider.get();
    instance.navigator = navigatorProvider.get();
  }
}
