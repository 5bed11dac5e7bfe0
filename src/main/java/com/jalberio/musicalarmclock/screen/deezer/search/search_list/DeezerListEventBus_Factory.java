/*
 * Supplies DeezerListEventBus instances through Dagger's Factory interface. The create method
 * hands out one stateless shared factory, while get builds a new bus on every call.
 */
package com.jalberio.musicalarmclock.screen.deezer.search.search_list;

import dagger.internal.Factory;

public final class DeezerListEventBus_Factory implements Factory<DeezerListEventBus> {
  private static final DeezerListEventBus_Factory INSTANCE = new DeezerListEventBus_Factory();

  @Override
  public DeezerListEventBus get() {
    return new DeezerListEventBus();
  }

  public static Factory<DeezerListEventBus> create() {
    return INSTANCE;
  }
}
