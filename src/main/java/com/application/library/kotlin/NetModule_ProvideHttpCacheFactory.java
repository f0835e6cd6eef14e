/*
 * Builds the okhttp Cache for the dependency graph. Each get() first pulls the Application from
 * its provider, then passes it to the module's provideHttpCache. Neither the Application nor the
 * Cache is held here, so repeated calls repeat both steps.
 */
package com.application.library.kotlin;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private static final boolean $assertionsOff;

  private final NetModule module;

  private final Provider<Application> applicationProvider;

  static {
    // Fixed at true, so neither constructor argument is null-checked here.
    $assertionsOff = true;
  }

  public NetModule_ProvideHttpCacheFactory(
      NetModule module, Provider<Application> applicationProvider) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
    if (!$assertionsOff && applicationProvider == null) {
      throw new AssertionError();
    }
    this.applicationProvider = applicationProvider;
  }

  public static Factory<Cache> create(NetModule module, Provider<Application> applicationProvider) {
    return new NetModule_ProvideHttpCacheFactory(module, applicationProvider);
  }

  @Override
  public Cache get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, instead of handing null to whoever asked for the Cache.
    return Preconditions.checkNotNull(
        module.provideHttpCache(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
