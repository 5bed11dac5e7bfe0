/*
 * Injects an analytics manager and a DeezerListEventBus into a DeezerListActivity. On every
 * injectMembers call it copies one value from each stored provider into the activity's
 * package-visible fields.
 */
package com.jalberio.musicalarmclock.screen.deezer.search;

import com.jalberio.musicalarmclock.screen.deezer.search.search_list.DeezerListEventBus;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeezerListActivity_MembersInjector
    implements MembersInjector<DeezerListActivity> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<DeezerListEventBus> deezerListEventBusProvider;

  public DeezerListActivity_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeezerListEventBus> deezerListEventBusProvider) {
    // These checks are assertions only. With assertions disabled, a null provider is kept and
    // surfaces as a NullPointerException inside injectMembers.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert deezerListEventBusProvider != null;
    this.deezerListEventBusProvider = deezerListEventBusProvider;
  }

  public static MembersInjector<DeezerListActivity> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeezerListEventBus> deezerListEventBusProvider) {
    return new DeezerListActivity_MembersInjector(
        analyticsManagerProvider, deezerListEventBusProvider);
  }

  @Override
  public void injectMembers(DeezerListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analyticsManager = analyticsManagerProvider.get();
    // The fragment injector in this package also receives a DeezerListEventBus provider. The
    // activity and the fragment see the same bus only if both injectors are given a provider that
    // returns one shared instance.
    instance.deezerListEventBus = deezerListEventBusProvider.get();
  }
}
