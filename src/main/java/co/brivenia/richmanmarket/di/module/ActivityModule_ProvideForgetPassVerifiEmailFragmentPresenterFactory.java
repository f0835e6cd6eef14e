/*
 * Lets Dagger inject the ForgetPassVerifyEmailContract.Presenter interface while the graph knows
 * how to build ForgetPassVerifyEmailPresenter. Each get() pulls a presenter from the provider and
 * passes it through the module method, whose return is what gets injected. Both collaborators are
 * set once in the constructor and reused for every call.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailContract;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the forget password email presenter by passing a ForgetPassVerifyEmailPresenter from presenterProvider to
 * module.provideForgetPassVerifiEmailFragmentPresenter.
 */
public final class ActivityModule_ProvideForgetPassVerifiEmailFragmentPresenterFactory
    implements Factory<ForgetPassVerifyEmailContract.Presenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<ForgetPassVerifyEmailPresenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideForgetPassVerifiEmailFragmentPresenterFactory(
      ActivityModule module,
      Provider<ForgetPassVerifyEmailPresenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>> presenterProvider) {
    // These asserts run only when assertions are enabled. Without them a null module or provider
    // is stored and fails later, inside get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ForgetPassVerifyEmailContract.Presenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView> get() {
    // The presenter is fetched from the provider before the module method runs. A null result
    // throws NullPointerException with this message, because the module method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(
        module.provideForgetPassVerifiEmailFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPassVerifyEmailContract.Presenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<ForgetPassVerifyEmailPresenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>>
              presenterProvider) {
    // Same as calling the constructor; the result is returned through the Factory interface type.
    return new ActivityModule_ProvideForgetPassVerifiEmailFragmentPresenterFactory(module, presenterProvider);
  }
}
