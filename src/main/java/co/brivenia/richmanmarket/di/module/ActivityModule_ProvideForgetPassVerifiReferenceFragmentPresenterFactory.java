package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferenceContract;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferencePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the forget password reference presenter by passing a ForgetPassVerifyReferencePresenter from presenterProvider to
 * module.provideForgetPassVerifiReferenceFragmentPresenter.
 */
public final class ActivityModule_ProvideForgetPassVerifiReferenceFragmentPresenterFactory
    implements Factory<ForgetPassVerifyReferenceContract.Presenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<ForgetPassVerifyReferencePresenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideForgetPassVerifiReferenceFragmentPresenterFactory(
      ActivityModule module,
      Provider<ForgetPassVerifyReferencePresenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ForgetPassVerifyReferenceContract.Presenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView> get() {
    return Preconditions.checkNotNull(
        module.provideForgetPassVerifiReferenceFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPassVerifyReferenceContract.Presenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<ForgetPassVerifyReferencePresenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvideForgetPassVerifiReferenceFragmentPresenterFactory(module, presenterProvider);
  }
}
