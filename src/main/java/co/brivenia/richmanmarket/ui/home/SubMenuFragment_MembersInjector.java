/*
 * Fills the presenter, session and data-manager fields of an already created SubMenuFragment. The
 * three providers are kept from construction. Each injectMembers call pulls one value from each
 * provider and assigns it directly to the fragment's field, so those fields must be visible in
 * this package.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubMenuFragment_MembersInjector implements MembersInjector<SubMenuFragment> {
  private final Provider<SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>> mPresenterProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SubMenuFragment_MembersInjector(
      Provider<SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>> mPresenterProvider,
      Provider<SessionAppManager> sessionAppProvider, Provider<DataManager> dataManagerProvider) {
    // These checks act only with assertions enabled. Without them, a null provider is stored and
    // fails on the first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SubMenuFragment> create(
      Provider<SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>> mPresenterProvider,
      Provider<SessionAppManager> sessionAppProvider, Provider<DataManager> dataManagerProvider) {
    return new SubMenuFragment_MembersInjector(mPresenterProvider, sessionAppProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(SubMenuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Unlike the product detail injector, this one supplies no CompositeDisposable, so
    // SubMenuFragment receives no disposeBag through this path.
    instance.mPresenter = mPresenterProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
