/*
 * Produces AccountPresenter objects in two stages. get() first calls the constructor with a
 * CompositeDisposable, a DataManager and a SessionAppManager from the providers. It then hands the
 * new object to the stored MembersInjector, which sets any injectable fields or methods before the
 * presenter is returned. The caller of create fixes the V and VS view types.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AccountPresenter_Factory<V extends AccountContract.View, VS extends AccountContract.ActivityView> implements Factory<AccountPresenter<V, VS>> {
  private final MembersInjector<AccountPresenter<V, VS>> accountPresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public AccountPresenter_Factory(
      MembersInjector<AccountPresenter<V, VS>> accountPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // Like the provider asserts below, this check runs only with assertions enabled.
    assert accountPresenterMembersInjector != null;
    this.accountPresenterMembersInjector = accountPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public AccountPresenter<V, VS> get() {
    // MembersInjectors.injectMembers passes the instance through the injector and returns that
    // same object, so the caller receives a presenter whose constructor arguments and injected
    // members are both in place. The constructor arguments are fetched left to right.
    return MembersInjectors.injectMembers(accountPresenterMembersInjector, new AccountPresenter<V, VS>(mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }

  public static <V extends AccountContract.View, VS extends AccountContract.ActivityView> Factory<AccountPresenter<V, VS>> create(
      MembersInjector<AccountPresenter<V, VS>> accountPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    return new AccountPresenter_Factory<V, VS>(accountPresenterMembersInjector, mCompositeDisposableProvider, mDataManagerProvider, mSessionAppProvider);
  }
}
