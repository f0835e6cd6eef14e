/*
 * Creates DataManagerImpl instances from a context provider, an ApiHelper provider and a
 * UserDetailDao provider. Each get() asks the three providers in turn and hands their values to
 * the constructor. The new object therefore receives whatever lifetime those providers give.
 */
package co.brivenia.richmanmarket.data;

import android.content.Context;

import co.brivenia.richmanmarket.data.api.ApiHelper;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManagerImpl_Factory implements Factory<DataManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<UserDetailDao> userDetailDaoProvider;

  public DataManagerImpl_Factory(
      Provider<Context> contextProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<UserDetailDao> userDetailDaoProvider) {
    // Enforced only with assertions on; with them off a null provider surfaces later as a
    // NullPointerException inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert apiHelperProvider != null;
    this.apiHelperProvider = apiHelperProvider;
    assert userDetailDaoProvider != null;
    this.userDetailDaoProvider = userDetailDaoProvider;
  }

  /**
   * Nothing is cached: two calls yield two DataManagerImpl objects, though they share dependencies
   * if the providers return the same instances.
   */
  @Override
  public DataManagerImpl get() {
    return new DataManagerImpl(
        contextProvider.get(), apiHelperProvider.get(), userDetailDaoProvider.get());
  }

  public static Factory<DataManagerImpl> create(
      Provider<Context> contextProvider,
      Provider<ApiHelper> apiHelperProvider,
      Provider<UserDetailDao> userDetailDaoProvider) {
    return new DataManagerImpl_Factory(contextProvider, apiHelperProvider, userDetailDaoProvider);
  }
}
