/*
 * Supplies SoftWakeDelegate objects to Dagger; one shared factory instance exists, yet each get()
 * call constructs a fresh delegate that needs no dependencies.
 */
package com.jalberio.musicalarmclock.media;

import dagger.internal.Factory;

public final class SoftWakeDelegate_Factory implements Factory<SoftWakeDelegate> {
  private static final SoftWakeDelegate_Factory INSTANCE = new SoftWakeDelegate_Factory();

  @Override
  public SoftWakeDelegate get() {
    return new SoftWakeDelegate();
  }

  public static Factory<SoftWakeDelegate> create() {
    return INSTANCE;
  }
}
