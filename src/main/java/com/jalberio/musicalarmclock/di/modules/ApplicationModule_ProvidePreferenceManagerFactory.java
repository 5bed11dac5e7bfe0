/*
 * Supplies the application's default SharedPreferences, which the module opens through
 * PreferenceManager.getDefaultSharedPreferences with the application context. get() repeats that
 * call each time rather than keeping a reference. It turns a null result into a
 * NullPointerException with the fixed message.
 */
package com.jalberio.musicalarmclock.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The default SharedPreferences of the application.
 */
public final class ApplicationModule_ProvidePreferenceManagerFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferenceManagerFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.providePreferenceManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceManagerFactory(module);
  }
}
