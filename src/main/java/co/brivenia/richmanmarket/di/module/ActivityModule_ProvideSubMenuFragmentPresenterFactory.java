/*
 * Supplies a SubMenuContract presenter by passing the SubMenuPresenter from presenterProvider into
 * ActivityModule.provideSubMenuFragmentPresenter and returning the result. The module and provider
 * are captured once and reused. Each get() makes a fresh pass through both, since nothing is
 * stored between calls.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.SubMenuContract;
import co.brivenia.richmanmarket.ui.home.SubMenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSubMenuFragmentPresenterFactory implements Factory<SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<SubMenuPresenter<SubMenuContract.View, SubMenuContract.ActivityView>> presenterProvider;

  /**
   * The assert checks apply only when assertions are enabled, so a null can otherwise slip through
   * until get() runs.
   */
  public ActivityModule_ProvideSubMenuFragmentPresenterFactory(ActivityModule module, Provider<SubMenuPresenter<SubMenuContract.View, SubMenuContract.ActivityView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView> get() {  
    // A null from provideSubMenuFragmentPresenter triggers a NullPointerException with this
    // message rather than being returned.
    return Preconditions.checkNotNull(module.provideSubMenuFragmentPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>> create(ActivityModule module, Provider<SubMenuPresenter<SubMenuContract.View, SubMenuContract.ActivityView>> presenterProvider) {  
    return new ActivityModule_ProvideSubMenuFragmentPresenterFactory(module, presenterProvider);
  }
}
