package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.login.LoginContract;
import co.brivenia.richmanmarket.ui.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the login presenter by passing a LoginPresenter from presenterProvider to
 * module.provideLoginFragmentPresenter.
 */
public final class ActivityModule_ProvideLoginFragmentPresenterFactory
    implements Factory<LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<LoginPresenter<LoginContract.View, LoginContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideLoginFragmentPresenterFactory(
      ActivityModule module,
      Provider<LoginPresenter<LoginContract.View, LoginContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView> get() {
    return Preconditions.checkNotNull(
        module.provideLoginFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<LoginPresenter<LoginContract.View, LoginContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvideLoginFragmentPresenterFactory(module, presenterProvider);
  }
}
