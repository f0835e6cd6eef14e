/*
 * Supplies a String by calling AppModule.providePreferenceName each time get() runs and rejecting
 * a null result. Nothing is cached here, so every call reaches the module again, and create is
 * only a static shortcut for the constructor.
 */
package co.brivenia.richmanmarket.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceNameFactory implements Factory<String> {
  private static final boolean assertionsOff;
  private final AppModule module;

  static {
    // With the flag fixed at true, the constructor's null check is skipped, so a null module is
    // stored and fails only when get() runs.
    assertionsOff = true;
  }

  public AppModule_ProvidePreferenceNameFactory(AppModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new AppModule_ProvidePreferenceNameFactory(module);
  }
}
