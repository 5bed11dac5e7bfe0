/*
 * Builds a Navigator through an ActivityModule from an IntentCreator and a RingtoneDataHelper.
 * Both providers are stored unresolved and read only inside get(), so each call asks them again
 * and gets whatever instance their own scoping hands out. provideNavigator runs once per get(),
 * and a null result is rejected with a NullPointerException.
 */
package com.jalberio.musicalarmclock.di.modules;

import com.jalberio.musicalarmclock.IntentCreator;
import com.jalberio.musicalarmclock.Navigator;
import com.jalberio.musicalarmclock.media.music.data.RingtoneDataHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A new Navigator for the module's activity on every get().
 */
public final class ActivityModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ActivityModule module;

  private final Provider<IntentCreator> intentCreatorProvider;

  private final Provider<RingtoneDataHelper> ringtoneDataHelperProvider;

  public ActivityModule_ProvideNavigatorFactory(
      ActivityModule module,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<RingtoneDataHelper> ringtoneDataHelperProvider) {
    assert module != null;
    this.module = module;
    assert intentCreatorProvider != null;
    this.intentCreatorProvider = intentCreatorProvider;
    assert ringtoneDataHelperProvider != null;
    this.ringtoneDataHelperProvider = ringtoneDataHelperProvider;
  }

  @Override
  public Navigator get() {
    // Arguments are evaluated left to right, so the IntentCreator is obtained before the
    // RingtoneDataHelper, matching the module method's parameter order.
    return Preconditions.checkNotNull(
        module.provideNavigator(intentCreatorProvider.get(), ringtoneDataHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(
      ActivityModule module,
      Provider<IntentCreator> intentCreatorProvider,
      Provider<RingtoneDataHelper> ringtoneDataHelperProvider) {
    return new ActivityModule_ProvideNavigatorFactory(
        module,
        intentCreatorProvider,
        ringtoneDataHelperProvider);
  }
}
