/*
 * Builds ApiHelperImpl objects from a context provider, a Retrofit provider and a FirebaseAuth
 * provider. The providers are fixed at construction. On every call, get() asks each one for a
 * value and passes the three values to the constructor in that order, so a fresh ApiHelperImpl
 * comes back each time.
 */
package co.brivenia.richmanmarket.data.api;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiHelperImpl_Factory implements Factory<ApiHelperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<FirebaseAuth> fireBaseAuthProvider;

  public ApiHelperImpl_Factory(
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FirebaseAuth> fireBaseAuthProvider) {
    // Assertion-only check; with assertions off a null provider is kept and fails at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert fireBaseAuthProvider != null;
    this.fireBaseAuthProvider = fireBaseAuthProvider;
  }

  @Override
  public ApiHelperImpl get() {
    return new ApiHelperImpl(
        contextProvider.get(), retrofitProvider.get(), fireBaseAuthProvider.get());
  }

  public static Factory<ApiHelperImpl> create(
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FirebaseAuth> fireBaseAuthProvider) {
    return new ApiHelperImpl_Factory(contextProvider, retrofitProvider, fireBaseAuthProvider);
  }
}
