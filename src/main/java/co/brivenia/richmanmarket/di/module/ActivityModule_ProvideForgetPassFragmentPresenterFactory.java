/*
 * Lets Dagger inject the ForgetPassContract.Presenter interface while the graph builds the
 * concrete ForgetPassPresenter. The module method bridges the two, and this class calls it on each
 * get(). The module and provider are fixed at construction and shared by all later get() calls.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.login.ForgetPassContract;
import co.brivenia.richmanmarket.ui.login.ForgetPassPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the forget password presenter by passing a ForgetPassPresenter from presenterProvider to
 * module.provideForgetPassFragmentPresenter.
 */
public final class ActivityModule_ProvideForgetPassFragmentPresenterFactory
    implements Factory<ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<ForgetPassPresenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideForgetPassFragmentPresenterFactory(
      ActivityModule module,
      Provider<ForgetPassPresenter<ForgetPassContract.View, ForgetPassContract.ActivityView>> presenterProvider) {
    // These asserts reject null only when the runtime has assertions enabled. Otherwise a null is
    // stored and fails only at the first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView> get() {
    // A null from the module method throws NullPointerException with this message, since the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideForgetPassFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor but returns the result typed as
   * Factory.
   */
  public static Factory<ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<ForgetPassPresenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvideForgetPassFragmentPresenterFactory(module, presenterProvider);
  }
}
