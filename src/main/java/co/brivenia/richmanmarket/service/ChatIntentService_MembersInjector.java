/*
 * Fills the sessionApp and dataManager fields of an existing ChatIntentService from two providers,
 * through Dagger's MembersInjector interface, so the service can be populated after something else
 * has constructed it.
 */
package co.brivenia.richmanmarket.service;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatIntentService_MembersInjector
    implements MembersInjector<ChatIntentService> {
  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ChatIntentService_MembersInjector(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider) {
    // The null checks are Java asserts, so they run only when assertions are enabled; otherwise a
    // null provider is stored and fails with a NullPointerException at the first injectMembers
    // call.
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ChatIntentService> create(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ChatIntentService_MembersInjector(
        sessionAppProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(ChatIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every call.
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
