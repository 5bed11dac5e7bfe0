/*
 * Supplies the Activity held by an ActivityModule. get() asks the module on every call and turns a
 * null result into a NullPointerException carrying the fixed message; create() is a static
 * shorthand for the constructor.
 */
package com.jalberio.musicalarmclock.di.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the internal provideActivity, whose JVM name carries the Kotlin module name.
 */
public final class ActivityModule_ProvideActivity$app_productionReleaseFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivity$app_productionReleaseFactory(ActivityModule module) {
    // The assert checks only when JVM assertions are enabled; otherwise a null module fails later,
    // on get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity$app_productionRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ProvideActivity$app_productionReleaseFactory(module);
  }
}
