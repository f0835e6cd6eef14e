/*
 * Builds a new PrefsHelperImpl on each get() call from the Context that the injected provider
 * returns at that moment, with no caching at this level.
 */
package co.brivenia.richmanmarket.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsHelperImpl_Factory implements Factory<PrefsHelperImpl> {
  private final Provider<Context> contextProvider;

  public PrefsHelperImpl_Factory(Provider<Context> contextProvider) {
    // The assert only runs when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when get() is called.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsHelperImpl get() {
    return new PrefsHelperImpl(contextProvider.get());
  }

  public static Factory<PrefsHelperImpl> create(Provider<Context> contextProvider) {
    return new PrefsHelperImpl_Factory(contextProvider);
  }
}
