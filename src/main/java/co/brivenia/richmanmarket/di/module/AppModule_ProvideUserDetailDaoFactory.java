/*
 * Supplies a UserDetailDao by fetching a UserDetailDatabase from the injected provider and passing
 * it to AppModule.provideUserDetailDao, then rejecting a null result. Every get() repeats both
 * steps, since no DAO is stored here.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.data.local.UserDetailDatabase;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserDetailDaoFactory implements Factory<UserDetailDao> {
  private static final boolean assertionsOff;
  private final AppModule module;
  private final Provider<UserDetailDatabase> databaseDaoProvider;

  static {
    // As the flag is true, the constructor never throws AssertionError; a null module or provider
    // is stored and only breaks when get() dereferences it.
    assertionsOff = true;
  }

  public AppModule_ProvideUserDetailDaoFactory(
      AppModule module, Provider<UserDetailDatabase> databaseDaoProvider) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!assertionsOff && databaseDaoProvider == null) {
      throw new AssertionError();
    }
    this.databaseDaoProvider = databaseDaoProvider;
  }

  @Override
  public UserDetailDao get() {
    // The database is obtained before the module method is called; if the module returns null,
    // checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserDetailDao(databaseDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDetailDao> create(
      AppModule module, Provider<UserDetailDatabase> databaseDaoProvider) {
    return new AppModule_ProvideUserDetailDaoFactory(module, databaseDaoProvider);
  }
}
