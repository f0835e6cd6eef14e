/*
 * Fills the four dependency fields of a ProductDetailFragment that was created elsewhere. The four
 * providers are captured once, through create or the constructor. Each injectMembers call then
 * asks every provider for a value and writes it straight into the matching field of the given
 * fragment. Because the fields are assigned directly, they must be visible from this package
 * rather than private.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  private final Provider<ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<CompositeDisposable> disposeBagProvider;

  public ProductDetailFragment_MembersInjector(
      Provider<ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>> mPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<SessionAppManager> sessionAppProvider,
      Provider<CompositeDisposable> disposeBagProvider) {
    // Asserts run only when the JVM has assertions enabled. Otherwise a null provider is accepted
    // here and only fails, as a NullPointerException, when injection is attempted.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
  }

  public static MembersInjector<ProductDetailFragment> create(
      Provider<ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>> mPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<SessionAppManager> sessionAppProvider,
      Provider<CompositeDisposable> disposeBagProvider) {
    return new ProductDetailFragment_MembersInjector(mPresenterProvider, dataManagerProvider, sessionAppProvider, disposeBagProvider);
  }

  @Override
  public void injectMembers(ProductDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call fetches values from the providers in this order. Whether those are new objects or
    // shared ones depends on each provider, not on this class.
    instance.mPresenter = mPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.disposeBag = disposeBagProvider.get();
  }
}
