/*
 * Fills a DescriptionPackageFragment's presenter, session manager and data manager fields from
 * three providers that are fixed when the injector is built. Callers get an instance through
 * create, which only forwards to the constructor, and then call injectMembers once for each
 * fragment. Each call asks every provider for a value once and writes it straight into the
 * fragment. For that to work, those fields must be non-private, non-final and reachable from this
 * package.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DescriptionPackageFragment_MembersInjector implements MembersInjector<DescriptionPackageFragment> {
  /**
   * Supplies the presenter typed to the fragment's View and ActivityView contracts. It is read
   * once on every injectMembers call.
   */
  private final Provider<DescriptionPackageContract.Presenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>> mPresenterProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DescriptionPackageFragment_MembersInjector(
      Provider<DescriptionPackageContract.Presenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>> mPresenterProvider,
      Provider<SessionAppManager> sessionAppProvider, Provider<DataManager> dataManagerProvider) {
    // These null checks run only when the JVM has assertions enabled. With assertions off, a null
    // provider is stored and fails later with a NullPointerException inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DescriptionPackageFragment> create(
      Provider<DescriptionPackageContract.Presenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>> mPresenterProvider,
      Provider<SessionAppManager> sessionAppProvider, Provider<DataManager> dataManagerProvider) {
    return new DescriptionPackageFragment_MembersInjector(
        mPresenterProvider, sessionAppProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(DescriptionPackageFragment instance) {
    // A null fragment is rejected before any provider is queried, so no dependency is obtained for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
