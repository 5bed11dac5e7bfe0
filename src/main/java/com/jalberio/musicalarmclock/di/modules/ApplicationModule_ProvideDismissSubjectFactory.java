/*
 * Supplies the DismissSubject from ApplicationModule.provideDismissSubject, passing it through a
 * null check with the fixed message. The module's @Singleton is kept only by a caching wrapper
 * around this class. A direct call to get() yields a fresh subject that no other caller shares.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.jalberio.musicalarmclock.service.alarm.config.DismissSubject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new DismissSubject on every get(); the component scopes it.
 */
public final class ApplicationModule_ProvideDismissSubjectFactory implements Factory<DismissSubject> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDismissSubjectFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DismissSubject get() {
    return Preconditions.checkNotNull(
        module.provideDismissSubject(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DismissSubject> create(ApplicationModule module) {
    return new ApplicationModule_ProvideDismissSubjectFactory(module);
  }
}
