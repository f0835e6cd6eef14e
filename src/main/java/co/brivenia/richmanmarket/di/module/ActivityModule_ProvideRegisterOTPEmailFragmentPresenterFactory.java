/*
 * Builds a RegisterOTPEmailContract presenter each time get() is called. It asks presenterProvider
 * for a RegisterOTPEmailPresenter and hands it to
 * ActivityModule.provideRegisterOTPEmailFragmentPresenter, whose return value becomes the result.
 * Both collaborators are set once in the constructor and reused for every call. The class keeps no
 * presenter of its own between calls.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailContract;
import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRegisterOTPEmailFragmentPresenterFactory implements Factory<RegisterOTPEmailContract.Presenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<RegisterOTPEmailPresenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>> presenterProvider;

  /**
   * Because the null checks are assert statements, they disappear unless assertions are enabled. A
   * null module then shows up only inside get(), as a NullPointerException on the module call.
   */
  public ActivityModule_ProvideRegisterOTPEmailFragmentPresenterFactory(ActivityModule module, Provider<RegisterOTPEmailPresenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterOTPEmailContract.Presenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView> get() {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of passing null on.
    return Preconditions.checkNotNull(module.provideRegisterOTPEmailFragmentPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterOTPEmailContract.Presenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>> create(ActivityModule module, Provider<RegisterOTPEmailPresenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>> presenterProvider) {
    return new ActivityModule_ProvideRegisterOTPEmailFragmentPresenterFactory(module, presenterProvider);
  }
}
