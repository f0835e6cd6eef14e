/*
 * Fills a HomeFragment's four injectable fields from providers stored at construction: the
 * HomeContract presenter, a CompositeDisposable, DataManager and SessionAppManager. Nothing is
 * fetched until injectMembers runs, and each call draws one value from every provider.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>> mPresenterProvider;

  private final Provider<CompositeDisposable> disposeBagProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  /**
   * As in the activity injector, the null checks are asserts and only take effect when assertions
   * are enabled.
   */
  public HomeFragment_MembersInjector(
      Provider<HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>> mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>> mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider, disposeBagProvider, dataManagerProvider, sessionAppProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Refuses a null fragment before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned first and sessionApp last, so a throwing provider leaves the later
    // fields unset. These direct writes compile only while the fragment's fields are non-private
    // and in this package.
    instance.mPresenter = mPresenterProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.sessionApp = sessionAppProvider.get();
  }
}
