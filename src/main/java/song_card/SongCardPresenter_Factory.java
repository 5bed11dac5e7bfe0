/*
 * Builds SongCardPresenter instances for Dagger from three providers, for analytics, song handler
 * lookup and the ringtone handler. The constructor stores the providers, and each get call takes
 * one value from each and passes them to the presenter in that order.
 */
package song_card;

import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.RingtoneSongHandler;
import com.jalberio.musicalarmclock.screen.alarm.detail.song_card.song_handler.SongHandlerFinder;
import com.jalberio.musicalarmclock.usecase.analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongCardPresenter_Factory implements Factory<SongCardPresenter> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SongHandlerFinder> songHandlerFinderProvider;

  private final Provider<RingtoneSongHandler> ringtoneSongHandlerProvider;

  public SongCardPresenter_Factory(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SongHandlerFinder> songHandlerFinderProvider,
      Provider<RingtoneSongHandler> ringtoneSongHandlerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and throws later inside get.
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert songHandlerFinderProvider != null;
    this.songHandlerFinderProvider = songHandlerFinderProvider;
    assert ringtoneSongHandlerProvider != null;
    this.ringtoneSongHandlerProvider = ringtoneSongHandlerProvider;
  }

  /**
   * Returns a new presenter on every call; whether its dependencies are shared is up to each
   * provider.
   */
  @Override
  public SongCardPresenter get() {
    return new SongCardPresenter(
        analyticsManagerProvider.get(),
        songHandlerFinderProvider.get(),
        ringtoneSongHandlerProvider.get());
  }

  /**
   * Wraps the constructor and exposes the result only as a Factory.
   */
  public static Factory<SongCardPresenter> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SongHandlerFinder> songHandlerFinderProvider,
      Provider<RingtoneSongHandler> ringtoneSongHandlerProvider) {
    return new SongCardPresenter_Factory(
        analyticsManagerProvider, songHandlerFinderProvider, ringtoneSongHandlerProvider);
  }
}
