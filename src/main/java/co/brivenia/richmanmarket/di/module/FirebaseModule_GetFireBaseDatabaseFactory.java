/*
 * Supplies a FirebaseDatabase by calling FirebaseModule.getFireBaseDatabase on each get() and
 * rejecting a null result. Nothing is cached in this class, so the module decides whether callers
 * receive the same object.
 */
package co.brivenia.richmanmarket.di.module;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_GetFireBaseDatabaseFactory implements Factory<FirebaseDatabase> {
  private static final boolean assertionsOff;
  private final FirebaseModule module;

  static {
    assertionsOff = true;
  }

  public FirebaseModule_GetFireBaseDatabaseFactory(FirebaseModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    // checkNotNull passes a non-null value straight through and throws a NullPointerException with
    // this message when the module returns null.
    return Preconditions.checkNotNull(
        module.getFireBaseDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseDatabase> create(FirebaseModule module) {
    return new FirebaseModule_GetFireBaseDatabaseFactory(module);
  }
}
