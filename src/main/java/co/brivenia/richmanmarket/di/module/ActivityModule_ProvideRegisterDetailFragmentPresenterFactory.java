/*
 * Supplies a RegisterDetailContract presenter on demand. get() takes a RegisterDetailPresenter
 * from presenterProvider, passes it to ActivityModule.provideRegisterDetailFragmentPresenter and
 * returns that method's result. The module and provider are fixed at construction and shared by
 * every call. Nothing is cached here, so each get() returns whatever the provider and the module
 * yield at that moment.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.login.RegisterDetailContract;
import co.brivenia.richmanmarket.ui.login.RegisterDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRegisterDetailFragmentPresenterFactory implements Factory<RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<RegisterDetailPresenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>> presenterProvider;

  /**
   * These null checks are plain assert statements and run only when Java assertions are enabled.
   * Otherwise a null argument is stored and fails later, as a NullPointerException on the first
   * get().
   */
  public ActivityModule_ProvideRegisterDetailFragmentPresenterFactory(ActivityModule module, Provider<RegisterDetailPresenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView> get() {  
    // presenterProvider.get() is evaluated before the module method runs. A null from the module
    // becomes a NullPointerException with this message, so no caller ever receives null.
    return Preconditions.checkNotNull(module.provideRegisterDetailFragmentPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>> create(ActivityModule module, Provider<RegisterDetailPresenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>> presenterProvider) {  
    return new ActivityModule_ProvideRegisterDetailFragmentPresenterFactory(module, presenterProvider);
  }
}
