/*
 * Supplies ChatHelper by passing the ChatImpl from chatImplProvider into
 * AppModule.provideChatHelper and returning the result. Module and provider are set once; nothing
 * is cached here.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.chat.ChatHelper;
import co.brivenia.richmanmarket.chat.ChatImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideChatHelperFactory implements Factory<ChatHelper> {
  private final AppModule module;

  private final Provider<ChatImpl> chatImplProvider;

  

  /**
   * The null checks are assert statements, active only when assertions are enabled.
   */
  public AppModule_ProvideChatHelperFactory(
      AppModule module,
      Provider<ChatImpl> chatImplProvider
  ) {  
    assert module != null;
    this.module = module;
    assert chatImplProvider != null;
    this.chatImplProvider = chatImplProvider;
  }

  @Override
  public ChatHelper get() {  
    // The provider runs before the module method. A null result is turned into a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideChatHelper(chatImplProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatHelper> create(
      AppModule module, Provider<ChatImpl> chatImplProvider) {  
    return new AppModule_ProvideChatHelperFactory(module, chatImplProvider);
  }
}
