/*
 * Exposes DataManager by taking a DataManagerImpl from its provider and handing it to
 * AppModule.provideDataManager. The module's return value is the result. Both collaborators are
 * final, and each get() goes through them again without caching.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.DataManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<DataManagerImpl> dataManagerImplProvider;

  

  /**
   * Without enabled assertions these checks do nothing, and a null fails only later, in get().
   */
  public AppModule_ProvideDataManagerFactory(
      AppModule module,
      Provider<DataManagerImpl> dataManagerImplProvider
  ) {  
    assert module != null;
    this.module = module;
    assert dataManagerImplProvider != null;
    this.dataManagerImplProvider = dataManagerImplProvider;
  }

  @Override
  public DataManager get() {  
    // A null returned by provideDataManager is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideDataManager(dataManagerImplProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataManager> create(
      AppModule module, Provider<DataManagerImpl> dataManagerImplProvider) {  
    return new AppModule_ProvideDataManagerFactory(module, dataManagerImplProvider);
  }
}
