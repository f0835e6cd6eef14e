/*
 * Exposes ApiHelper to the graph by taking an ApiHelperImpl from its provider and passing it to
 * AppModule.provideApiHelper, whose return value is the result. Module and provider are fixed at
 * construction, and each get() repeats both steps.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.data.api.ApiHelper;
import co.brivenia.richmanmarket.data.api.ApiHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final AppModule module;

  private final Provider<ApiHelperImpl> apiHelperImplProvider;

  

  /**
   * Assertions must be enabled for these null checks to run. Otherwise a null is caught only when
   * get() runs.
   */
  public AppModule_ProvideApiHelperFactory(
      AppModule module,
      Provider<ApiHelperImpl> apiHelperImplProvider
  ) {  
    assert module != null;
    this.module = module;
    assert apiHelperImplProvider != null;
    this.apiHelperImplProvider = apiHelperImplProvider;
  }

  @Override
  public ApiHelper get() {  
    // A null from provideApiHelper becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideApiHelper(apiHelperImplProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiHelper> create(
      AppModule module, Provider<ApiHelperImpl> apiHelperImplProvider) {  
    return new AppModule_ProvideApiHelperFactory(module, apiHelperImplProvider);
  }
}
