/*
 * Gives out the chat presenter as ChatContract.Presenter: get() takes a ChatPresenter from the
 * provider, passes it to ActivityModule.provideChatFragmentPresenter, and refuses to return null.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.ChatContract;
import co.brivenia.richmanmarket.ui.home.ChatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChatFragmentPresenterFactory
    implements Factory<ChatContract.Presenter<ChatContract.View, ChatContract.ActivityView>> {
  private final ActivityModule module;

  /**
   * Holding a Provider defers obtaining the concrete presenter until get(), instead of at
   * construction.
   */
  private final Provider<ChatPresenter<ChatContract.View, ChatContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideChatFragmentPresenterFactory(
      ActivityModule module,
      Provider<ChatPresenter<ChatContract.View, ChatContract.ActivityView>> presenterProvider) {
    // Only effective when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChatContract.Presenter<ChatContract.View, ChatContract.ActivityView> get() {
    // The provider call happens before the module call; a null from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideChatFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatContract.Presenter<ChatContract.View, ChatContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<ChatPresenter<ChatContract.View, ChatContract.ActivityView>>
              presenterProvider) {
    // Convenience constructor call for the module and provider pair.
    return new ActivityModule_ProvideChatFragmentPresenterFactory(module, presenterProvider);
  }
}
