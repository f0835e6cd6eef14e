/*
 * Creates a PackagePresenter whenever get is called. It uses constructor injection for a
 * CompositeDisposable, a DataManager and a SessionAppManager, then member injection through a
 * stored MembersInjector. All four collaborators are supplied once, through create or the
 * constructor, and never change afterwards. The type parameters only constrain the view types, and
 * erasure removes them at run time.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PackagePresenter_Factory<
        V extends PackageContract.View, VS extends PackageContract.ActivityView>
    implements Factory<PackagePresenter<V, VS>> {
  /**
   * Runs on each new presenter after its constructor has finished.
   */
  private final MembersInjector<PackagePresenter<V, VS>> packagePresenterMembersInjector;

  public PackagePresenter_Factory(
      MembersInjector<PackagePresenter<V, VS>> packagePresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // Enforced only with assertions enabled. Otherwise a null argument is kept and fails on the
    // first get.
    assert packagePresenterMembersInjector != null;
    this.packagePresenterMembersInjector = packagePresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public PackagePresenter<V, VS> get() {
    // Two steps happen in order. First a new presenter is built from the three provider values,
    // read left to right. Then the injector fills its injectable members, and the same object is
    // returned. Skipping the second step would leave those members unset.
    return MembersInjectors.injectMembers(
        packagePresenterMembersInjector,
        new PackagePresenter<V, VS>(
            mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  /**
   * The generic static method lets the caller fix V and VS, and it only forwards its arguments to
   * the constructor.
   */
  public static <V extends PackageContract.View, VS extends PackageContract.ActivityView>
      Factory<PackagePresenter<V, VS>> create(
          MembersInjector<PackagePresenter<V, VS>> packagePresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new PackagePresenter_Factory<V, VS>(
        packagePresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
