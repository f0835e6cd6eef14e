/*
 * Injects four dependencies into a WebViewPaymentFragment that has already been instantiated: its
 * presenter, the DataManager, the SessionAppManager and a CompositeDisposable. The providers are
 * captured once, via create or the constructor, and reused for every fragment passed to
 * injectMembers. That method reads each provider once and writes the result directly into the
 * fragment's field.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WebViewPaymentFragment_MembersInjector implements MembersInjector<WebViewPaymentFragment> {
  private final Provider<WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<CompositeDisposable> disposeBagProvider;

  public WebViewPaymentFragment_MembersInjector(
      Provider<WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> mPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<SessionAppManager> sessionAppProvider,
      Provider<CompositeDisposable> disposeBagProvider) {
    // Nulls are caught here only when assertions are enabled at runtime.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
  }

  public static MembersInjector<WebViewPaymentFragment> create(
      Provider<WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> mPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<SessionAppManager> sessionAppProvider,
      Provider<CompositeDisposable> disposeBagProvider) {
    return new WebViewPaymentFragment_MembersInjector(mPresenterProvider, dataManagerProvider, sessionAppProvider, disposeBagProvider);
  }

  @Override
  public void injectMembers(WebViewPaymentFragment instance) {
    // The null check comes before every provider call, so a null target throws before any
    // dependency is requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in the order presenter, data manager, session, disposable. Each field
    // receives whatever its provider returns on this call.
    instance.mPresenter = mPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.disposeBag = disposeBagProvider.get();
  }
}
