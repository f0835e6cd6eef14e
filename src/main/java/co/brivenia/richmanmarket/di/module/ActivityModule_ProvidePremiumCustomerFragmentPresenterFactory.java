package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.AssurePassportContract;
import co.brivenia.richmanmarket.ui.home.AssurePassportPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the assure passport presenter by passing a AssurePassportPresenter from presenterProvider to
 * module.providePremiumCustomerFragmentPresenter.
 */
public final class ActivityModule_ProvidePremiumCustomerFragmentPresenterFactory
    implements Factory<AssurePassportContract.Presenter<AssurePassportContract.View, AssurePassportContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<AssurePassportPresenter<AssurePassportContract.View, AssurePassportContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvidePremiumCustomerFragmentPresenterFactory(
      ActivityModule module,
      Provider<AssurePassportPresenter<AssurePassportContract.View, AssurePassportContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AssurePassportContract.Presenter<AssurePassportContract.View, AssurePassportContract.ActivityView> get() {
    return Preconditions.checkNotNull(
        module.providePremiumCustomerFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssurePassportContract.Presenter<AssurePassportContract.View, AssurePassportContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<AssurePassportPresenter<AssurePassportContract.View, AssurePassportContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvidePremiumCustomerFragmentPresenterFactory(module, presenterProvider);
  }
}
