/*
 * Produces a new PackageListPresenter per get call. It first builds the presenter from three
 * provider values and then lets a members injector set any remaining injectable members on it. The
 * injector and the providers are fixed at construction and held in final fields, so the factory
 * itself keeps no per-call state. The V and VS bounds tie the presenter to the list contract's
 * view interfaces, and they are erased at run time.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PackageListPresenter_Factory<
        V extends PackageListContract.View, VS extends PackageListContract.ActivityView>
    implements Factory<PackageListPresenter<V, VS>> {
  /**
   * Used only after the constructor returns, so members it injects cannot be relied on inside the
   * presenter's constructor.
   */
  private final MembersInjector<PackageListPresenter<V, VS>> packageListPresenterMembersInjector;

  public PackageListPresenter_Factory(
      MembersInjector<PackageListPresenter<V, VS>> packageListPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // Each assert guards one constructor argument, but only when assertions are enabled at run
    // time.
    assert packageListPresenterMembersInjector != null;
    this.packageListPresenterMembersInjector = packageListPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public PackageListPresenter<V, VS> get() {
    // new guarantees a distinct presenter per call. The constructor arguments are taken from the
    // providers left to right. MembersInjectors.injectMembers applies the injector to the new
    // object and hands back that same object.
    return MembersInjectors.injectMembers(
        packageListPresenterMembersInjector,
        new PackageListPresenter<V, VS>(
            mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  /**
   * The caller's V and VS are inferred here, and the arguments go to the constructor unchanged.
   */
  public static <V extends PackageListContract.View, VS extends PackageListContract.ActivityView>
      Factory<PackageListPresenter<V, VS>> create(
          MembersInjector<PackageListPresenter<V, VS>> packageListPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new PackageListPresenter_Factory<V, VS>(
        packageListPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
