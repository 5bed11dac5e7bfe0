/*
 * Supplies RealmConverter objects for Dagger: create() returns one shared factory, and each get()
 * call makes a new RealmConverter.
 */
package com.jalberio.musicalarmclock.model.entities;

import dagger.internal.Factory;

public final class RealmConverter_Factory implements Factory<RealmConverter> {
  private static final RealmConverter_Factory INSTANCE = new RealmConverter_Factory();

  @Override
  public RealmConverter get() {
    return new RealmConverter();
  }

  public static Factory<RealmConverter> create() {
    return INSTANCE;
  }
}
