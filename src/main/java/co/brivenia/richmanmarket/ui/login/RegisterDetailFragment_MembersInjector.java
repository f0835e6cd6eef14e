/*
 * Injects an existing RegisterDetailFragment with its registration-detail presenter, a
 * CompositeDisposable, the session manager, a FirebaseAuth instance and the data manager. The
 * providers are fixed when the injector is built. Each injectMembers() call pulls one value from
 * every provider and writes it into the fragment's matching field. Nothing is cached between
 * calls, so reinjecting a fragment asks all five providers again.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterDetailFragment_MembersInjector
    implements MembersInjector<RegisterDetailFragment> {
  /**
   * Typed to RegisterDetailContract.Presenter with that contract's View and ActivityView, matching
   * the activity's mRegisterDetailPresenter field type.
   */
  private final Provider<RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>>
      mPresenterProvider;

  private final Provider<CompositeDisposable> disposeBagProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<FirebaseAuth> mAuthProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * The parameter order here differs from the order of the stored fields' use elsewhere, so
   * create() must forward arguments exactly as listed.
   */
  public RegisterDetailFragment_MembersInjector(
      Provider<RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>>
          mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<FirebaseAuth> mAuthProvider,
      Provider<DataManager> dataManagerProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert mAuthProvider != null;
    this.mAuthProvider = mAuthProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(RegisterDetailFragment instance) {
    // Throws before any provider runs, so a null fragment causes no dependency creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow a fixed order; a provider that throws leaves the earlier fields set and
    // the later ones unchanged.
    instance.mPresenter = mPresenterProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.mAuth = mAuthProvider.get();
    instance.dataManager = dataManagerProvider.get();
  }

  public static MembersInjector<RegisterDetailFragment> create(
      Provider<RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>>
          mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<FirebaseAuth> mAuthProvider,
      Provider<DataManager> dataManagerProvider) {
    // Forwards the five providers unchanged and exposes the result only as
    // MembersInjector<RegisterDetailFragment>.
    return new RegisterDetailFragment_MembersInjector(
        mPresenterProvider, disposeBagProvider, sessionAppProvider, mAuthProvider, dataManagerProvider);
  }
}
