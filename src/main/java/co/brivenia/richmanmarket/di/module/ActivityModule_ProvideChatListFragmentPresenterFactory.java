/*
 * Serves the chat-list presenter under its contract type. The constructor stores ActivityModule
 * and a provider of ChatListPresenter; each get() fetches from the provider, hands the result to
 * provideChatListFragmentPresenter, and returns that value after a null check.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.ChatListContract;
import co.brivenia.richmanmarket.ui.home.ChatListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChatListFragmentPresenterFactory
    implements Factory<
        ChatListContract.Presenter<ChatListContract.View, ChatListContract.ActivityView>> {
  private final ActivityModule module;

  /**
   * The concrete presenter source; get() queries it once per call.
   */
  private final Provider<ChatListPresenter<ChatListContract.View, ChatListContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideChatListFragmentPresenterFactory(
      ActivityModule module,
      Provider<ChatListPresenter<ChatListContract.View, ChatListContract.ActivityView>>
          presenterProvider) {
    // Without assertions enabled, a null passed in here is not detected until get() dereferences
    // it.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChatListContract.Presenter<ChatListContract.View, ChatListContract.ActivityView> get() {
    // checkNotNull throws a NullPointerException with this message when
    // provideChatListFragmentPresenter returns null, instead of handing null to the caller.
    return Preconditions.checkNotNull(
        module.provideChatListFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<
          ChatListContract.Presenter<ChatListContract.View, ChatListContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<ChatListPresenter<ChatListContract.View, ChatListContract.ActivityView>>
              presenterProvider) {
    // Static construction path, same as the constructor.
    return new ActivityModule_ProvideChatListFragmentPresenterFactory(module, presenterProvider);
  }
}
