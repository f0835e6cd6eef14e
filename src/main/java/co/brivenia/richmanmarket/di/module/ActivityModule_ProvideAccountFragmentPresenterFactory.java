/*
 * Supplies the account screen's presenter as its contract interface: get() pulls a concrete
 * AccountPresenter from the injected provider, passes it to
 * ActivityModule.provideAccountFragmentPresenter, and returns what the module hands back.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.AccountContract;
import co.brivenia.richmanmarket.ui.home.AccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAccountFragmentPresenterFactory
    implements Factory<AccountContract.Presenter<AccountContract.View, AccountContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<AccountPresenter<AccountContract.View, AccountContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideAccountFragmentPresenterFactory(
      ActivityModule module,
      Provider<AccountPresenter<AccountContract.View, AccountContract.ActivityView>>
          presenterProvider) {
    // Java assertions run only when enabled, so without them a null module or provider is stored
    // here and fails only later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AccountContract.Presenter<AccountContract.View, AccountContract.ActivityView> get() {
    // The provider is queried first, on every call; if the module returns null, checkNotNull
    // throws a NullPointerException carrying the message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideAccountFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountContract.Presenter<AccountContract.View, AccountContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<AccountPresenter<AccountContract.View, AccountContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvideAccountFragmentPresenterFactory(module, presenterProvider);
  }
}
