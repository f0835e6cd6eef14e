/*
 * Supplies a FirebaseStorage by calling FirebaseModule.getFireBaseStorage on each get() and
 * refusing a null result. No instance is cached here, so repeated calls reach the module every
 * time.
 */
package co.brivenia.richmanmarket.di.module;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_GetFireBaseStorageFactory implements Factory<FirebaseStorage> {
  private static final boolean assertionsOff;
  private final FirebaseModule module;

  static {
    assertionsOff = true;
  }

  public FirebaseModule_GetFireBaseStorageFactory(FirebaseModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public FirebaseStorage get() {
    // A null from the module is turned into a NullPointerException carrying this message rather
    // than being returned.
    return Preconditions.checkNotNull(
        module.getFireBaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseStorage> create(FirebaseModule module) {
    return new FirebaseModule_GetFireBaseStorageFactory(module);
  }
}
