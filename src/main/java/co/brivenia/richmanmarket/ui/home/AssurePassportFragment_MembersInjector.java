/*
 * Fills an AssurePassportFragment after construction with four values from providers: a presenter
 * typed to AssurePassportContract over its View and ActivityView, a CompositeDisposable held as
 * disposeBag, the SessionAppManager and the DataManager. create and the constructor take the same
 * four providers in the same order.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AssurePassportFragment_MembersInjector
    implements MembersInjector<AssurePassportFragment> {
  private final Provider<
          AssurePassportContract.Presenter<
                  AssurePassportContract.View, AssurePassportContract.ActivityView>>
      mPresenterProvider;

  private final Provider<CompositeDisposable> disposeBagProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AssurePassportFragment_MembersInjector(
      Provider<
              AssurePassportContract.Presenter<
                      AssurePassportContract.View, AssurePassportContract.ActivityView>>
          mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider) {
    // The asserts are active only with assertions enabled; without them, null providers are stored
    // and throw at injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AssurePassportFragment> create(
      Provider<
              AssurePassportContract.Presenter<
                      AssurePassportContract.View, AssurePassportContract.ActivityView>>
          mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AssurePassportFragment_MembersInjector(
        mPresenterProvider, disposeBagProvider, sessionAppProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(AssurePassportFragment instance) {
    // The null check comes before any provider call, so a missing fragment does not trigger
    // creation of dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set presenter first, then disposeBag, sessionApp and dataManager; if a provider
    // throws midway, the earlier fields stay assigned and the rest keep their prior values.
    instance.mPresenter = mPresenterProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }
}
