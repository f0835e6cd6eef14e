/*
 * Produces WebViewPaymentPresenter instances for the dependency graph. Each request obtains a
 * CompositeDisposable, a DataManager and a SessionAppManager from the stored providers and passes
 * them to the presenter's constructor. It then runs the stored members injector on the result
 * before returning it. The type parameters V and VS only narrow the presenter's view types and do
 * not change which dependencies are fetched.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WebViewPaymentPresenter_Factory<V extends WebViewPaymentContract.View, VS extends WebViewPaymentContract.ActivityView> implements Factory<WebViewPaymentPresenter<V, VS>> {
  private final MembersInjector<WebViewPaymentPresenter<V, VS>> webViewPaymentPresenterMembersInjector;

  private final Provider<io.reactivex.disposables.CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public WebViewPaymentPresenter_Factory(
      MembersInjector<WebViewPaymentPresenter<V, VS>> webViewPaymentPresenterMembersInjector,
      Provider<io.reactivex.disposables.CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // Assertions guard against null arguments only when enabled at runtime. Otherwise a null is
    // kept and fails on get.
    assert webViewPaymentPresenterMembersInjector != null;
    this.webViewPaymentPresenterMembersInjector = webViewPaymentPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public WebViewPaymentPresenter<V, VS> get() {
    // Because member injection follows construction, fields filled by the injector are still unset
    // inside the presenter's constructor. A new presenter is built on each call.
    return MembersInjectors.injectMembers(
        webViewPaymentPresenterMembersInjector,
        new WebViewPaymentPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, with V and VS inferred from the caller's
   * target type.
   */
  public static <V extends WebViewPaymentContract.View, VS extends WebViewPaymentContract.ActivityView> Factory<WebViewPaymentPresenter<V, VS>> create(
      MembersInjector<WebViewPaymentPresenter<V, VS>> webViewPaymentPresenterMembersInjector,
      Provider<io.reactivex.disposables.CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    return new WebViewPaymentPresenter_Factory<V, VS>(webViewPaymentPresenterMembersInjector, mCompositeDisposableProvider, mDataManagerProvider, mSessionAppProvider);
  }
}
