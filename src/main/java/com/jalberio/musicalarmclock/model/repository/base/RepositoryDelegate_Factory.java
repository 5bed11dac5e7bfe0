/*
 * Supplies RepositoryDelegate objects for Dagger: create() returns one shared factory, and get()
 * makes a new RepositoryDelegate on each call.
 */
package com.jalberio.musicalarmclock.model.repository.base;

import dagger.internal.Factory;

public final class RepositoryDelegate_Factory implements Factory<RepositoryDelegate> {
  private static final RepositoryDelegate_Factory INSTANCE = new RepositoryDelegate_Factory();

  @Override
  public RepositoryDelegate get() {
    return new RepositoryDelegate();
  }

  public static Factory<RepositoryDelegate> create() {
    return INSTANCE;
  }
}
