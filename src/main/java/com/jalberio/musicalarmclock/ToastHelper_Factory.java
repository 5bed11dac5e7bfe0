/*
 * Dagger factory that makes a new ToastHelper from the Application given by its provider each time
 * get() runs. The constructor's null check works only when assertions are enabled.
 */
package com.jalberio.musicalarmclock;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToastHelper_Factory implements Factory<ToastHelper> {
  private final Provider<Application> applicationProvider;

  public ToastHelper_Factory(Provider<Application> applicationProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ToastHelper get() {
    return new ToastHelper(applicationProvider.get());
  }

  public static Factory<ToastHelper> create(Provider<Application> applicationProvider) {
    return new ToastHelper_Factory(applicationProvider);
  }
}
