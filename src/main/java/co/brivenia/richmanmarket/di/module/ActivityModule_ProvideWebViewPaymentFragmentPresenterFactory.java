/*
 * Produces a WebViewPaymentContract presenter by sending the WebViewPaymentPresenter from
 * presenterProvider through ActivityModule.provideWebViewPaymentFragmentPresenter. The module's
 * return value is the result. Module and provider are final and reused for every get(). The class
 * itself keeps no instance, so any sharing of the presenter comes from the provider.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.WebViewPaymentContract;
import co.brivenia.richmanmarket.ui.home.WebViewPaymentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebViewPaymentFragmentPresenterFactory implements Factory<WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<WebViewPaymentPresenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> presenterProvider;

  /**
   * The assert-based null checks run only with assertions enabled. A null otherwise passes and
   * fails later, in get().
   */
  public ActivityModule_ProvideWebViewPaymentFragmentPresenterFactory(ActivityModule module, Provider<WebViewPaymentPresenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView> get() {  
    // Argument evaluation fetches the presenter first, then the module method runs. A null from
    // the module method throws a NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(module.provideWebViewPaymentFragmentPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> create(ActivityModule module, Provider<WebViewPaymentPresenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> presenterProvider) {  
    return new ActivityModule_ProvideWebViewPaymentFragmentPresenterFactory(module, presenterProvider);
  }
}
