/*
 * Creates SongChooserPresenter objects for dependency injection. Each get() draws the five
 * constructor arguments from their providers and builds the presenter. It then runs the members
 * injector over the presenter, so its injected fields and methods are set before anyone receives
 * it. create is a static wrapper over the constructor and builds nothing itself.
 */
package com.jalberio.musicalarmclock.screen.spotify;

import com.jalberio.musicalarmclock.media.spotify.auth.SpotifyAuthentication;
import com.jalberio.musicalarmclock.rx.RxSchedulers;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;
import com.jalberio.musicalarmclock.usecase.spotify.SpotifyUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds SongChooserPresenter through its constructor, then runs the members injector on the result.
 */
public final class SongChooserPresenter_Factory implements Factory<SongChooserPresenter> {
  /**
   * Runs on the finished object, so the constructor cannot rely on anything this injector sets.
   */
  private final MembersInjector<SongChooserPresenter> songChooserPresenterMembersInjector;

  private final Provider<SpotifyAuthentication> mSpotifyAuthenticationProvider;

  private final Provider<SpotifyUseCase> mSpotifyUseCaseProvider;

  /**
   * Like the other providers, asked once per get(); whether the returned object is shared depends
   * on the provider, not on this factory.
   */
  private final Provider<SpotifyAuthenticationDelegate> spotifyAuthenticationDelegateProvider;

  private final Provider<RxSchedulers> schedulerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SongChooserPresenter_Factory(
      MembersInjector<SongChooserPresenter> songChooserPresenterMembersInjector,
      Provider<SpotifyAuthentication> mSpotifyAuthenticationProvider,
      Provider<SpotifyUseCase> mSpotifyUseCaseProvider,
      Provider<SpotifyAuthenticationDelegate> spotifyAuthenticationDelegateProvider,
      Provider<RxSchedulers> schedulerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Checked only when assertions are enabled; with them off, a null provider fails at its first
    // get() call instead.
    assert songChooserPresenterMembersInjector != null;
    this.songChooserPresenterMembersInjector = songChooserPresenterMembersInjector;
    assert mSpotifyAuthenticationProvider != null;
    this.mSpotifyAuthenticationProvider = mSpotifyAuthenticationProvider;
    assert mSpotifyUseCaseProvider != null;
    this.mSpotifyUseCaseProvider = mSpotifyUseCaseProvider;
    assert spotifyAuthenticationDelegateProvider != null;
    this.spotifyAuthenticationDelegateProvider = spotifyAuthenticationDelegateProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SongChooserPresenter get() {
    // Java evaluates the constructor arguments left to right, so the providers are called in field
    // order; injectMembers hands back the same presenter after injecting it.
    return MembersInjectors.injectMembers(
        songChooserPresenterMembersInjector,
        new SongChooserPresenter(
            mSpotifyAuthenticationProvider.get(),
            mSpotifyUseCaseProvider.get(),
            spotifyAuthenticationDelegateProvider.get(),
            schedulerProvider.get(),
            analyticsManagerProvider.get()));
  }

  /**
   * Takes the constructor's six arguments and returns the factory typed as Factory.
   */
  public static Factory<SongChooserPresenter> create(
      MembersInjector<SongChooserPresenter> songChooserPresenterMembersInjector,
      Provider<SpotifyAuthentication> mSpotifyAuthenticationProvider,
      Provider<SpotifyUseCase> mSpotifyUseCaseProvider,
      Provider<SpotifyAuthenticationDelegate> spotifyAuthenticationDelegateProvider,
      Provider<RxSchedulers> schedulerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SongChooserPresenter_Factory(
        songChooserPresenterMembersInjector,
        mSpotifyAuthenticationProvider,
        mSpotifyUseCaseProvider,
        spotifyAuthenticationDelegateProvider,
        schedulerProvider,
        analyticsManagerProvider);
  }
}
