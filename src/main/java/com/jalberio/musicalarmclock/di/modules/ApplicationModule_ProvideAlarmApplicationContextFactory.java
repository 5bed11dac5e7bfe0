/*
 * Supplies the module's AlarmApplication. get() delegates to provideAlarmApplicationContext on
 * each call and turns a null result into a NullPointerException. The module marks that provider
 * @Singleton, while this class itself caches nothing.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.jalberio.musicalarmclock.AlarmApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The application object, as AlarmApplication.
 */
public final class ApplicationModule_ProvideAlarmApplicationContextFactory implements Factory<AlarmApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAlarmApplicationContextFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlarmApplication get() {
    return Preconditions.checkNotNull(
        module.provideAlarmApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmApplication> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAlarmApplicationContextFactory(module);
  }
}
