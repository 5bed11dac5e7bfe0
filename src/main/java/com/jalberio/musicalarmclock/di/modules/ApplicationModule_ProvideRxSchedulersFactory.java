/*
 * Supplies RxSchedulers by calling ApplicationModule.provideRxSchedulers, which constructs one
 * with no arguments. The result passes through a null check that throws a NullPointerException
 * with the fixed message. Direct callers of get() do not share instances; only a caching wrapper
 * keeps the module's @Singleton.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.jalberio.musicalarmclock.rx.RxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new RxSchedulers on every get(); the component scopes it.
 */
public final class ApplicationModule_ProvideRxSchedulersFactory implements Factory<RxSchedulers> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRxSchedulersFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    return Preconditions.checkNotNull(
        module.provideRxSchedulers(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSchedulers> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRxSchedulersFactory(module);
  }
}
