/*
 * Creates SubMenuPresenter objects for the dependency graph in two stages. First, the constructor
 * receives a CompositeDisposable, the DataManager and the SessionAppManager from their providers.
 * Then the stored members injector completes any further injection. Every get call yields a
 * distinct presenter, while the providers decide whether the objects passed to it are shared.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubMenuPresenter_Factory<V extends SubMenuContract.View, VS extends SubMenuContract.ActivityView> implements Factory<SubMenuPresenter<V, VS>> {
  private final MembersInjector<SubMenuPresenter<V, VS>> subMenuPresenterMembersInjector;

  private final Provider<io.reactivex.disposables.CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public SubMenuPresenter_Factory(
      MembersInjector<SubMenuPresenter<V, VS>> subMenuPresenterMembersInjector,
      Provider<io.reactivex.disposables.CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // With assertions disabled, null arguments pass unnoticed and surface as a
    // NullPointerException on the first get.
    assert subMenuPresenterMembersInjector != null;
    this.subMenuPresenterMembersInjector = subMenuPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public SubMenuPresenter<V, VS> get() {
    // Providers are called in argument order, with the disposable first. Member injection runs
    // only after the constructor returns, and MembersInjectors.injectMembers hands back that same
    // presenter.
    return MembersInjectors.injectMembers(
        subMenuPresenterMembersInjector,
        new SubMenuPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  public static <V extends SubMenuContract.View, VS extends SubMenuContract.ActivityView> Factory<SubMenuPresenter<V, VS>> create(
      MembersInjector<SubMenuPresenter<V, VS>> subMenuPresenterMembersInjector,
      Provider<io.reactivex.disposables.CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    return new SubMenuPresenter_Factory<V, VS>(subMenuPresenterMembersInjector, mCompositeDisposableProvider, mDataManagerProvider, mSessionAppProvider);
  }
}
