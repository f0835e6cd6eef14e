/*
 * Supplies a Gson instance to the dependency graph by calling the module's provideGson on every
 * get(), so nothing is cached here and each call gets whatever the module returns.
 */
package com.application.library.kotlin;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvideGsonFactory implements Factory<Gson> {
  private static final boolean $assertionsOff;

  private final NetModule module;

  static {
    // Because this flag is fixed at true, the constructor's null checks never run, and a null
    // module only fails when get() dereferences it.
    $assertionsOff = true;
  }

  public NetModule_ProvideGsonFactory(NetModule module) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  public static Factory<Gson> create(NetModule module) {
    return new NetModule_ProvideGsonFactory(module);
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
