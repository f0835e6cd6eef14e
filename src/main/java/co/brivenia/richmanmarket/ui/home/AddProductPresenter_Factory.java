/*
 * Creates AddProductPresenter objects. get() builds one through its three-argument constructor
 * with a CompositeDisposable, a DataManager and a SessionAppManager, then runs the stored
 * MembersInjector over it so injectable members are filled before it is returned. The generic view
 * types V and VS are picked by whoever calls create, which only wraps the constructor.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddProductPresenter_Factory<V extends AddProductContract.View, VS extends AddProductContract.ActivityView> implements Factory<AddProductPresenter<V, VS>> {
  private final MembersInjector<AddProductPresenter<V, VS>> addProductPresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public AddProductPresenter_Factory(
      MembersInjector<AddProductPresenter<V, VS>> addProductPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // All four asserts run only when assertions are enabled; otherwise null inputs are stored and
    // fail later in get().
    assert addProductPresenterMembersInjector != null;
    this.addProductPresenterMembersInjector = addProductPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public AddProductPresenter<V, VS> get() {
    // Constructor injection happens first and member injection second, so injected members are not
    // yet set while the constructor runs. The same object is returned once the injector finishes,
    // and each call yields a new presenter.
    return MembersInjectors.injectMembers(addProductPresenterMembersInjector, new AddProductPresenter<V, VS>(mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }

  public static <V extends AddProductContract.View, VS extends AddProductContract.ActivityView> Factory<AddProductPresenter<V, VS>> create(
      MembersInjector<AddProductPresenter<V, VS>> addProductPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    return new AddProductPresenter_Factory<V, VS>(addProductPresenterMembersInjector, mCompositeDisposableProvider, mDataManagerProvider, mSessionAppProvider);
  }
}
