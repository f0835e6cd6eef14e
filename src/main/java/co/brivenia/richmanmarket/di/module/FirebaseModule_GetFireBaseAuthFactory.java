/*
 * Supplies a FirebaseAuth by calling FirebaseModule.getFireBaseAuth on every get() and rejecting a
 * null result. No instance is held here, so any sharing of one FirebaseAuth depends on the module.
 */
package co.brivenia.richmanmarket.di.module;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_GetFireBaseAuthFactory implements Factory<FirebaseAuth> {
  private static final boolean assertionsOff;
  private final FirebaseModule module;

  static {
    assertionsOff = true;
  }

  public FirebaseModule_GetFireBaseAuthFactory(FirebaseModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    // A null return from the module makes checkNotNull throw a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.getFireBaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAuth> create(FirebaseModule module) {
    return new FirebaseModule_GetFireBaseAuthFactory(module);
  }
}
