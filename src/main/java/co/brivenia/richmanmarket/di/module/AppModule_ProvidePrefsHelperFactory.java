/*
 * Supplies a PrefsHelper by first pulling a PrefsHelperImpl from the injected provider and passing
 * it to AppModule.providePrefsHelper, then rejecting a null result. Nothing is cached here, so
 * whether callers share one instance depends on the provider and the module.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.data.prefs.PrefsHelper;
import co.brivenia.richmanmarket.data.prefs.PrefsHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefsHelperFactory implements Factory<PrefsHelper> {
  private static final boolean assertionsOff;
  private final AppModule module;
  private final Provider<PrefsHelperImpl> prefsHelperImplProvider;

  static {
    // Because this flag is true, both null checks in the constructor are skipped; a null module or
    // provider is stored as is and fails with a NullPointerException only inside get().
    assertionsOff = true;
  }

  public AppModule_ProvidePrefsHelperFactory(
      AppModule module, Provider<PrefsHelperImpl> prefsHelperImplProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && prefsHelperImplProvider == null) {
      throw new AssertionError();
    }
    this.prefsHelperImplProvider = prefsHelperImplProvider;
  }

  @Override
  public PrefsHelper get() {
    // The provider is asked before the module method runs; checkNotNull throws a
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePrefsHelper(prefsHelperImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrefsHelper> create(
      AppModule module, Provider<PrefsHelperImpl> prefsHelperImplProvider) {
    return new AppModule_ProvidePrefsHelperFactory(module, prefsHelperImplProvider);
  }
}
