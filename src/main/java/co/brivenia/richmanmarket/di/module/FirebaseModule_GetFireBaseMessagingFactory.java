/*
 * Supplies a FirebaseMessaging by calling FirebaseModule.getFireBaseMessaging on each get() and
 * refusing a null result. This class stores no instance, so whether the same object comes back is
 * up to the module.
 */
package co.brivenia.richmanmarket.di.module;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_GetFireBaseMessagingFactory implements Factory<FirebaseMessaging> {
  private static final boolean assertionsOff;
  private final FirebaseModule module;

  static {
    assertionsOff = true;
  }

  public FirebaseModule_GetFireBaseMessagingFactory(FirebaseModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message;
    // otherwise the value is returned unchanged.
    return Preconditions.checkNotNull(
        module.getFireBaseMessaging(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseMessaging> create(FirebaseModule module) {
    return new FirebaseModule_GetFireBaseMessagingFactory(module);
  }
}
