/*
 * Builds TriggerTimeDisplay objects for the injector from a ToastHelper provider and an
 * Application provider. Each get() call fetches one of each and constructs a new display, so this
 * factory never reuses an instance.
 */
package com.jalberio.musicalarmclock.visual_stuffs.widget;

import android.app.Application;

import com.jalberio.musicalarmclock.ToastHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TriggerTimeDisplay_Factory implements Factory<TriggerTimeDisplay> {
  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<Application> applicationProvider;

  public TriggerTimeDisplay_Factory(
      Provider<ToastHelper> toastHelperProvider, Provider<Application> applicationProvider) {
    assert toastHelperProvider != null;
    this.toastHelperProvider = toastHelperProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TriggerTimeDisplay get() {
    // ToastHelper comes first, then Application, matching the TriggerTimeDisplay constructor's
    // parameter order.
    return new TriggerTimeDisplay(toastHelperProvider.get(), applicationProvider.get());
  }

  public static Factory<TriggerTimeDisplay> create(
      Provider<ToastHelper> toastHelperProvider, Provider<Application> applicationProvider) {
    return new TriggerTimeDisplay_Factory(toastHelperProvider, applicationProvider);
  }
}
