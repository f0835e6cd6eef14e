/*
 * Fills four fields of an AccountFragment after it has been created: its presenter, a
 * CompositeDisposable named disposeBag, the session manager and the data manager, each taken from
 * a dedicated provider. The presenter provider is typed to the fragment's own contract,
 * AccountContract.Presenter over View and ActivityView, so only a presenter matching that pairing
 * can be wired in.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector
    implements MembersInjector<AccountFragment> {
  private final Provider<
          AccountContract.Presenter<
                  AccountContract.View, AccountContract.ActivityView>>
      mPresenterProvider;

  private final Provider<CompositeDisposable> disposeBagProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AccountFragment_MembersInjector(
      Provider<
              AccountContract.Presenter<
                      AccountContract.View, AccountContract.ActivityView>>
          mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider) {
    // The asserts run only with assertions enabled; if they are off, a null provider is accepted
    // here and throws later inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AccountFragment> create(
      Provider<
              AccountContract.Presenter<
                      AccountContract.View, AccountContract.ActivityView>>
          mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AccountFragment_MembersInjector(
        mPresenterProvider, disposeBagProvider, sessionAppProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before the disposable and the managers, and each provider is asked
    // once per call, so injecting two fragments draws two values from each provider, shared or not
    // according to the provider's own scope.
    instance.mPresenter = mPresenterProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
