/*
 * Creates CrashlyticsWrapper objects, which take no dependencies, so one shared factory serves
 * every caller.
 */
package com.jalberio.musicalarmclock.usecase.analytics.wrapper;

import dagger.internal.Factory;

public final class CrashlyticsWrapper_Factory implements Factory<CrashlyticsWrapper> {
  private static final CrashlyticsWrapper_Factory INSTANCE = new CrashlyticsWrapper_Factory();

  @Override
  public CrashlyticsWrapper get() {
    return new CrashlyticsWrapper();
  }

  public static Factory<CrashlyticsWrapper> create() {
    // Always the same factory object, though get() still builds a new wrapper each time.
    return INSTANCE;
  }
}
