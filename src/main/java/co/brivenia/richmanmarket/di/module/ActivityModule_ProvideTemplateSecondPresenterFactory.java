/*
 * Produces a TemplateSecondContract presenter. It fetches a TemplateSecondPresenter from
 * presenterProvider, passes it to ActivityModule.provideTemplateSecondPresenter and returns the
 * module's result. Both dependencies are final and shared across calls. The class holds no
 * presenter itself, so how often a new instance appears is up to the provider.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.template.TemplateSecondContract;
import co.brivenia.richmanmarket.ui.template.TemplateSecondPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTemplateSecondPresenterFactory implements Factory<TemplateSecondContract.Presenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<TemplateSecondPresenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView>> presenterProvider;

  /**
   * Null arguments are caught here only when Java assertions are enabled. Otherwise the failure
   * moves to the first get().
   */
  public ActivityModule_ProvideTemplateSecondPresenterFactory(ActivityModule module, Provider<TemplateSecondPresenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TemplateSecondContract.Presenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView> get() {  
    // The module method receives the provider's instance. A null return is replaced by a
    // NullPointerException with this message, so get() never yields null.
    return Preconditions.checkNotNull(module.provideTemplateSecondPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateSecondContract.Presenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView>> create(ActivityModule module, Provider<TemplateSecondPresenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView>> presenterProvider) {  
    return new ActivityModule_ProvideTemplateSecondPresenterFactory(module, presenterProvider);
  }
}
