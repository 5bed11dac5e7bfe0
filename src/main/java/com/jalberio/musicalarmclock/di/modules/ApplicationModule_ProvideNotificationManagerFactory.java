/*
 * Supplies the system NotificationManager, which the module looks up on the application with
 * getSystemService and casts to that type. Each get() performs the lookup again, because neither
 * the module provider nor this class keeps a copy. A null result raises a NullPointerException
 * with the fixed message.
 */
package com.jalberio.musicalarmclock.di.modules;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The system NotificationManager.
 */
public final class ApplicationModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNotificationManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    return Preconditions.checkNotNull(
        module.provideNotificationManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideNotificationManagerFactory(module);
  }
}
