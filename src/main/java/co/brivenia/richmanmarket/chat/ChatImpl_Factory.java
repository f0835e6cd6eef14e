/*
 * Builds ChatImpl objects on demand from four providers: a context, a Retrofit client, a Firebase
 * database handle and a Firebase storage handle. The providers are fixed at construction. Each
 * get() call asks all four for a value and passes them to ChatImpl's constructor in that order.
 */
package co.brivenia.richmanmarket.chat;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatImpl_Factory implements Factory<ChatImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<FirebaseDatabase> fireBaseDatabaseProvider;

  private final Provider<FirebaseStorage> fireBaseStorageProvider;

  public ChatImpl_Factory(
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FirebaseDatabase> fireBaseDatabaseProvider,
      Provider<FirebaseStorage> fireBaseStorageProvider) {
    // Active only with assertions enabled, so a null provider can be stored and then fail at the
    // first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert fireBaseDatabaseProvider != null;
    this.fireBaseDatabaseProvider = fireBaseDatabaseProvider;
    assert fireBaseStorageProvider != null;
    this.fireBaseStorageProvider = fireBaseStorageProvider;
  }

  /**
   * Returns a fresh ChatImpl on every call; sharing one instance has to come from whatever wraps
   * this factory.
   */
  @Override
  public ChatImpl get() {
    return new ChatImpl(
        contextProvider.get(),
        retrofitProvider.get(),
        fireBaseDatabaseProvider.get(),
        fireBaseStorageProvider.get());
  }

  public static Factory<ChatImpl> create(
      Provider<Context> contextProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<FirebaseDatabase> fireBaseDatabaseProvider,
      Provider<FirebaseStorage> fireBaseStorageProvider) {
    return new ChatImpl_Factory(
        contextProvider, retrofitProvider, fireBaseDatabaseProvider, fireBaseStorageProvider);
  }
}
