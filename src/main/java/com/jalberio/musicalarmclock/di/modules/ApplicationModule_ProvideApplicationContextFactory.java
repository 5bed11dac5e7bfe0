/*
 * Supplies the module's AlarmApplication, typed as the platform Application class. It is the same
 * object ApplicationModule hands out as Context and as AlarmApplication, so code asking for any of
 * the three receives one instance. get() asks the module again each time and rejects null.
 */
package com.jalberio.musicalarmclock.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The application object, as Application.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApplicationContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
