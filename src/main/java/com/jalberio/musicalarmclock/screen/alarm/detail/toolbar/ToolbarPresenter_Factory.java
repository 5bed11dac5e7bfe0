package com.jalberio.musicalarmclock.screen.alarm.detail.toolbar;

import dagger.internal.Factory;

/**
 * Builds ToolbarPresenter, which has no dependencies. create always returns one shared factory,
 * and get makes a new presenter each time.
 */
public final class ToolbarPresenter_Factory implements Factory<ToolbarPresenter> {
  private static final ToolbarPresenter_Factory INSTANCE = new ToolbarPresenter_Factory();

  @Override
  public ToolbarPresenter get() {
    return new ToolbarPresenter();
  }

  public static Factory<ToolbarPresenter> create() {
    return INSTANCE;
  }
}
