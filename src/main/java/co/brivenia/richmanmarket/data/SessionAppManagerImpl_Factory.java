/*
 * Produces SessionAppManagerImpl objects from a context provider and a PrefsHelper provider,
 * reading both on every get() and passing them to the constructor in that order.
 */
package co.brivenia.richmanmarket.data;

import android.content.Context;

import co.brivenia.richmanmarket.data.prefs.PrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionAppManagerImpl_Factory implements Factory<SessionAppManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PrefsHelper> prefsHelperProvider;

  public SessionAppManagerImpl_Factory(
      Provider<Context> contextProvider, Provider<PrefsHelper> prefsHelperProvider) {
    // Only enforced with assertions enabled; a null provider otherwise shows up as a
    // NullPointerException inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert prefsHelperProvider != null;
    this.prefsHelperProvider = prefsHelperProvider;
  }

  /**
   * Every call builds a new object rather than reusing an earlier one.
   */
  @Override
  public SessionAppManagerImpl get() {
    return new SessionAppManagerImpl(contextProvider.get(), prefsHelperProvider.get());
  }

  public static Factory<SessionAppManagerImpl> create(
      Provider<Context> contextProvider, Provider<PrefsHelper> prefsHelperProvider) {
    return new SessionAppManagerImpl_Factory(contextProvider, prefsHelperProvider);
  }
}
