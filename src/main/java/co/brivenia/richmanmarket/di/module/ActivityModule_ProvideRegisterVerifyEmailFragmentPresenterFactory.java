/*
 * Produces a RegisterVerifyEmailContract presenter for the dependency graph. get() pulls a
 * RegisterVerifyEmailPresenter from presenterProvider, routes it through
 * ActivityModule.provideRegisterVerifyEmailFragmentPresenter and returns what the module gives
 * back. The module instance and provider are final and shared by all calls. Any reuse or scoping
 * of the presenter depends on the provider, not on this class.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailContract;
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRegisterVerifyEmailFragmentPresenterFactory implements Factory<RegisterVerifyEmailContract.Presenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<RegisterVerifyEmailPresenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>> presenterProvider;

  /**
   * Asserts guard the arguments only when assertions are enabled. Without them a null is accepted
   * here and surfaces later in get().
   */
  public ActivityModule_ProvideRegisterVerifyEmailFragmentPresenterFactory(ActivityModule module, Provider<RegisterVerifyEmailPresenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterVerifyEmailContract.Presenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView> get() {
    // The provider is queried first and its result goes straight into the module method. A null
    // result from the module is rejected with a NullPointerException using this message.
    return Preconditions.checkNotNull(module.provideRegisterVerifyEmailFragmentPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor, but it returns the Factory interface type so callers depend
   * only on that.
   */
  public static Factory<RegisterVerifyEmailContract.Presenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>> create(ActivityModule module, Provider<RegisterVerifyEmailPresenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>> presenterProvider) {
    return new ActivityModule_ProvideRegisterVerifyEmailFragmentPresenterFactory(module, presenterProvider);
  }
}
