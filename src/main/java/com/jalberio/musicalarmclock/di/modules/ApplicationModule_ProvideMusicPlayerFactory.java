/*
 * Supplies a MusicPlayer that ApplicationModule builds from the AlarmApplication and a
 * RingtoneDataHelper. The two providers stay unresolved until get(), which asks each for a value
 * and passes both to provideMusicPlayer. A null result fails with a NullPointerException and the
 * fixed message. The module marks the player @Singleton, but this class makes a new one per call,
 * so sharing depends on the component caching it.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.jalberio.musicalarmclock.AlarmApplication;
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper;
import com.jalberio.musicalarmclock.media.music.player.MusicPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MusicPlayer from the application and a ringtone helper.
 */
public final class ApplicationModule_ProvideMusicPlayerFactory implements Factory<MusicPlayer> {
  private final ApplicationModule module;

  private final Provider<AlarmApplication> alarmApplicationProvider;

  private final Provider<RingtoneDataHelper> ringtoneDataHelperProvider;

  public ApplicationModule_ProvideMusicPlayerFactory(
      ApplicationModule module,
      Provider<AlarmApplication> alarmApplicationProvider,
      Provider<RingtoneDataHelper> ringtoneDataHelperProvider) {
    assert module != null;
    this.module = module;
    assert alarmApplicationProvider != null;
    this.alarmApplicationProvider = alarmApplicationProvider;
    assert ringtoneDataHelperProvider != null;
    this.ringtoneDataHelperProvider = ringtoneDataHelperProvider;
  }

  @Override
  public MusicPlayer get() {
    // The application is resolved first and the helper second, in the module's parameter order, so
    // a failing helper provider is reached only after the application is obtained.
    return Preconditions.checkNotNull(
        module.provideMusicPlayer(alarmApplicationProvider.get(), ringtoneDataHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MusicPlayer> create(
      ApplicationModule module,
      Provider<AlarmApplication> alarmApplicationProvider,
      Provider<RingtoneDataHelper> ringtoneDataHelperProvider) {
    return new ApplicationModule_ProvideMusicPlayerFactory(
        module,
        alarmApplicationProvider,
        ringtoneDataHelperProvider);
  }
}
