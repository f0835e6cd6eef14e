/*
 * Populates an AddProductFragment after construction with a presenter bound to AddProductContract,
 * a CompositeDisposable stored as disposeBag, the SessionAppManager and the DataManager, each
 * pulled from a provider held since construction. The static create method returns the same
 * injector as the constructor, typed as the MembersInjector interface so callers need not depend
 * on this class.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AddProductFragment_MembersInjector
    implements MembersInjector<AddProductFragment> {
  private final Provider<
          AddProductContract.Presenter<
                  AddProductContract.View, AddProductContract.ActivityView>>
      mPresenterProvider;

  private final Provider<CompositeDisposable> disposeBagProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AddProductFragment_MembersInjector(
      Provider<
              AddProductContract.Presenter<
                      AddProductContract.View, AddProductContract.ActivityView>>
          mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider) {
    // The null checks are asserts and run only with assertions enabled; otherwise a null provider
    // passes and fails on the first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AddProductFragment> create(
      Provider<
              AddProductContract.Presenter<
                      AddProductContract.View, AddProductContract.ActivityView>>
          mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AddProductFragment_MembersInjector(
        mPresenterProvider, disposeBagProvider, sessionAppProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(AddProductFragment instance) {
    // A null fragment is rejected before any provider is touched, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in a fixed order; if a provider throws, the earlier fields stay set and the
    // later ones keep their prior values.
    instance.mPresenter = mPresenterProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
