/*
 * Supplies the system AlarmManager through ApplicationModule.provideAlarmManager, which is called
 * again on each get(). A null result from the module would end in a NullPointerException carrying
 * the fixed message.
 */
package com.jalberio.musicalarmclock.di.modules;

import android.app.AlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The system AlarmManager.
 */
public final class ApplicationModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAlarmManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AlarmManager get() {
    return Preconditions.checkNotNull(
        module.provideAlarmManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAlarmManagerFactory(module);
  }
}
