/*
 * Fills a FavoriteFragment's presenter, data manager and session manager fields from providers
 * supplied once at construction. injectMembers is called once for each fragment instance. It reads
 * each provider once, the data manager before the session manager, and assigns the results to the
 * fragment's package-visible fields. create is only a static wrapper around the constructor.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  /**
   * Supplies the presenter typed to the favorite screen's View and ActivityView contracts.
   */
  private final Provider<FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>> mPresenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  public FavoriteFragment_MembersInjector(
      Provider<FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>> mPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<SessionAppManager> sessionAppProvider) {
    // Active only when the JVM runs with assertions enabled. Otherwise a null provider passes and
    // fails inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
  }

  public static MembersInjector<FavoriteFragment> create(
      Provider<FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>> mPresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<SessionAppManager> sessionAppProvider) {
    return new FavoriteFragment_MembersInjector(
        mPresenterProvider, dataManagerProvider, sessionAppProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // Rejects a null fragment before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.sessionApp = sessionAppProvider.get();
  }
}
