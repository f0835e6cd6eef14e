/*
 * Builds ProductDetailPresenter instances on request for the dependency graph. Three providers
 * supply the constructor arguments. A members injector then fills any injectable members on the
 * new object before it is returned. The type parameters V and VS only let callers bind a presenter
 * typed to their own view interfaces; the dependencies fetched do not depend on them.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductDetailPresenter_Factory<V extends ProductDetailContract.View, VS extends ProductDetailContract.ActivityView> implements Factory<ProductDetailPresenter<V, VS>> {
  private final MembersInjector<ProductDetailPresenter<V, VS>> productDetailPresenterMembersInjector;

  private final Provider<io.reactivex.disposables.CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public ProductDetailPresenter_Factory(
      MembersInjector<ProductDetailPresenter<V, VS>> productDetailPresenterMembersInjector,
      Provider<io.reactivex.disposables.CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // The same assertion rule applies here: null providers pass silently when assertions are off
    // and only fail on the first get.
    assert productDetailPresenterMembersInjector != null;
    this.productDetailPresenterMembersInjector = productDetailPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public ProductDetailPresenter<V, VS> get() {
    // Construction comes first and member injection second, so the presenter's constructor cannot
    // rely on anything the members injector sets. MembersInjectors.injectMembers returns the same
    // instance it was given, and each get call constructs a new presenter.
    return MembersInjectors.injectMembers(
        productDetailPresenterMembersInjector,
        new ProductDetailPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  public static <V extends ProductDetailContract.View, VS extends ProductDetailContract.ActivityView> Factory<ProductDetailPresenter<V, VS>> create(
      MembersInjector<ProductDetailPresenter<V, VS>> productDetailPresenterMembersInjector,
      Provider<io.reactivex.disposables.CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    return new ProductDetailPresenter_Factory<V, VS>(productDetailPresenterMembersInjector, mCompositeDisposableProvider, mDataManagerProvider, mSessionAppProvider);
  }
}
