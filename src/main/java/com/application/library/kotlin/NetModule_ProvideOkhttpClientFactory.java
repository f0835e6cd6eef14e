/*
 * Builds the OkHttpClient by pulling a Cache and an HttpLoggingInterceptor from their providers
 * and passing both to the module's provideOkhttpClient. It sits above the cache and interceptor
 * factories in the chain: a get() here can trigger their get() calls through the stored providers.
 */
package com.application.library.kotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private static final boolean $assertionsOff;

  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  static {
    // Fixed at true, so null providers are accepted and only fail inside get().
    $assertionsOff = true;
  }

  public NetModule_ProvideOkhttpClientFactory(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && cacheProvider == null) {
      throw new AssertionError();
    }
    this.cacheProvider = cacheProvider;
    if (!$assertionsOff && httpLoggingInterceptorProvider == null) {
      throw new AssertionError();
    }
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  public static Factory<OkHttpClient> create(
      NetModule module,
      Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetModule_ProvideOkhttpClientFactory(
        module, cacheProvider, httpLoggingInterceptorProvider);
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates the arguments left to right, so the cache provider is queried before the
    // interceptor provider. A null client from the module becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        module.provideOkhttpClient(cacheProvider.get(), httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
