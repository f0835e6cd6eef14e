/*
 * Fills an EditProfileFragment's presenter, disposable container, session manager and data manager
 * fields from four providers fixed at construction. create forwards its arguments unchanged to the
 * constructor. injectMembers is then called once for each fragment instance. It asks each provider
 * once, in the order the fields are listed, and assigns each result directly. The fragment's
 * fields must therefore stay assignable from this package.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>> mPresenterProvider;

  /**
   * Supplies the disposeBag field. Whether that container is shared with other objects depends on
   * how the provider is bound, not on anything here.
   */
  private final Provider<CompositeDisposable> disposeBagProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  public EditProfileFragment_MembersInjector(
      Provider<EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>> mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider, Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider) {
    // Checked only with assertions enabled. Otherwise a null provider is accepted here and fails
    // on the first injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>> mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider, Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider) {
    return new EditProfileFragment_MembersInjector(
        mPresenterProvider, disposeBagProvider, sessionAppProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // A null fragment is refused before any provider is touched, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
