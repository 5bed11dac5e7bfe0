/*
 * Sets a SongChooserActivity's mPresenter field from a stored SongChooserPresenter provider each
 * time injectMembers is called. A null activity is rejected with a NullPointerException.
 */
package com.jalberio.musicalarmclock.screen.spotify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongChooserActivity_MembersInjector
    implements MembersInjector<SongChooserActivity> {
  private final Provider<SongChooserPresenter> mPresenterProvider;

  public SongChooserActivity_MembersInjector(Provider<SongChooserPresenter> mPresenterProvider) {
    // This is checked only when Java assertions are enabled. Otherwise a null provider fails
    // later, at its get call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SongChooserActivity> create(
      Provider<SongChooserPresenter> mPresenterProvider) {
    return new SongChooserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SongChooserActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
