/*
 * Writes four dependencies into a PackageListFragment: a presenter, a CompositeDisposable, a
 * DataManager and a SessionAppManager. Each comes from its own provider, fixed when the injector
 * is built through create or the constructor. Each injectMembers call asks every provider once and
 * assigns the value to the fragment. Whether separate fragments share a value is decided by the
 * provider's binding, not by this class.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PackageListFragment_MembersInjector
    implements MembersInjector<PackageListFragment> {
  /**
   * The presenter provider is declared against the list contract's interfaces, so the fragment
   * receives whatever implementation the binding supplies.
   */
  private final Provider<PackageListContract.Presenter<PackageListContract.View,
          PackageListContract.ActivityView>>
      mPresenterProvider;

  public PackageListFragment_MembersInjector(Provider<PackageListContract.Presenter
          <PackageListContract.View, PackageListContract.ActivityView>>
      mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppProvider) {
      // The null checks run only when the JVM enables assertions. A null stored here without them
      // fails on the first injectMembers call.
      assert disposeBagProvider != null;
      this.disposeBagProvider = disposeBagProvider;
      assert dataManagerProvider != null;
      this.dataManagerProvider = dataManagerProvider;
      assert sessionAppProvider != null;
      this.sessionAppProvider = sessionAppProvider;
      assert mPresenterProvider != null;
      this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Forwards unchanged to the constructor, exposing only the MembersInjector interface to callers.
   */
  public static MembersInjector<PackageListFragment> create(Provider<PackageListContract.Presenter
          <PackageListContract.View, PackageListContract.ActivityView>>
      mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppProvider) {
    return new PackageListFragment_MembersInjector(
        mPresenterProvider,
        disposeBagProvider,
        dataManagerProvider,
        sessionAppProvider);
  }

  @Override
  public void injectMembers(PackageListFragment instance) {
    // Rejects a null fragment before any dependency is produced.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is requested first and the session manager last. If a provider throws partway,
    // only the fields above it have been replaced.
    instance.mPresenter = mPresenterProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.sessionApp = sessionAppProvider.get();
  }

  /**
   * These are final even though they are declared below the methods. The constructor is the only
   * place that sets them.
   */
  private final Provider<CompositeDisposable> disposeBagProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SessionAppManager> sessionAppProvider;
}
