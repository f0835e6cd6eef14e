/*
 * Supplies a SessionAppManager by taking a SessionAppManagerImpl from the injected provider and
 * passing it to AppModule.provideSessionAppManager, then rejecting a null result. No instance is
 * kept here, so each get() asks the provider and the module again, and any sharing comes from
 * them.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.data.SessionAppManager;
import co.brivenia.richmanmarket.data.SessionAppManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionAppManagerFactory implements Factory<SessionAppManager> {
  private static final boolean assertionsOff;
  private final AppModule module;
  private final Provider<SessionAppManagerImpl> sessionManagerImplProvider;

  static {
    // Being true, this flag turns off both constructor null checks; a null argument is kept and
    // surfaces only later, as a NullPointerException in get().
    assertionsOff = true;
  }

  public AppModule_ProvideSessionAppManagerFactory(
      AppModule module, Provider<SessionAppManagerImpl> sessionManagerImplProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && sessionManagerImplProvider == null) {
      throw new AssertionError();
    }
    this.sessionManagerImplProvider = sessionManagerImplProvider;
  }

  @Override
  public SessionAppManager get() {
    // The implementation is fetched first and handed to the module; a null return from the module
    // makes checkNotNull throw a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideSessionAppManager(sessionManagerImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionAppManager> create(
      AppModule module, Provider<SessionAppManagerImpl> sessionManagerImplProvider) {
    return new AppModule_ProvideSessionAppManagerFactory(module, sessionManagerImplProvider);
  }
}
