/*
 * Supplies a TemplateContract presenter by taking a TemplatePresenter from presenterProvider and
 * passing it to ActivityModule.provideTemplatePresenter. The presenter class lives in the
 * com.application.library package, while its contract type belongs to this app. The module's
 * return value is what callers get. Module and provider are set once; each get() goes through both
 * again.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.template.TemplateContract;

import com.application.library.kotlin.ui.template.TemplatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTemplatePresenterFactory implements Factory<TemplateContract.Presenter<TemplateContract.View, TemplateContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<TemplatePresenter<TemplateContract.View, TemplateContract.ActivityView>> presenterProvider;

  /**
   * The asserts are active only with assertions enabled. Otherwise a null module or provider fails
   * later, in get().
   */
  public ActivityModule_ProvideTemplatePresenterFactory(ActivityModule module, Provider<TemplatePresenter<TemplateContract.View, TemplateContract.ActivityView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TemplateContract.Presenter<TemplateContract.View, TemplateContract.ActivityView> get() {  
    // The provider's instance is fetched first and handed to the module. checkNotNull turns a null
    // result into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTemplatePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateContract.Presenter<TemplateContract.View, TemplateContract.ActivityView>> create(ActivityModule module, Provider<TemplatePresenter<TemplateContract.View, TemplateContract.ActivityView>> presenterProvider) {  
    return new ActivityModule_ProvideTemplatePresenterFactory(module, presenterProvider);
  }
}
