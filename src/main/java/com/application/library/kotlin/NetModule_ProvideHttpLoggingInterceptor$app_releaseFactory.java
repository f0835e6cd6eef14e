/*
 * Supplies the HttpLoggingInterceptor by calling the module's
 * provideHttpLoggingInterceptor$app_release on every get(). The module's return value is checked
 * for null before it is handed out.
 */
package com.application.library.kotlin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetModule_ProvideHttpLoggingInterceptor$app_releaseFactory
    implements Factory<HttpLoggingInterceptor> {
  private static final boolean $assertionsOff;

  private final NetModule module;

  static {
    $assertionsOff = true;
  }

  public NetModule_ProvideHttpLoggingInterceptor$app_releaseFactory(NetModule module) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  public static Factory<HttpLoggingInterceptor> create(NetModule module) {
    return new NetModule_ProvideHttpLoggingInterceptor$app_releaseFactory(module);
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call asks the module again, so whether callers share one interceptor depends on the
    // module.
    return Preconditions.checkNotNull(
        module.provideHttpLoggingInterceptor$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
