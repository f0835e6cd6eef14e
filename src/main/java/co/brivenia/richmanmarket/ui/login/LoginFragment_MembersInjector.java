/*
 * Injects five dependencies into an existing LoginFragment: the login presenter, the session
 * manager, the data manager, a CompositeDisposable and a FirebaseAuth instance. The constructor,
 * or create(), stores the providers. Each injectMembers() call reads every provider once and
 * assigns the result to the fragment field of the same role, so those fields must be reachable
 * from this package.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>>
      mPresenterProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> disposeBagProvider;

  private final Provider<FirebaseAuth> mAuthProvider;

  /**
   * Stores the providers without calling them, so a FirebaseAuth or presenter is only obtained
   * when a fragment is actually injected.
   */
  public LoginFragment_MembersInjector(
      Provider<LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>>
          mPresenterProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<FirebaseAuth> mAuthProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert mAuthProvider != null;
    this.mAuthProvider = mAuthProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Fails fast on a null fragment, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Uses the same LoginContract.Presenter type as the activity's mLoginPresenter field; whether
    // both receive the same object depends on how the provider is scoped, not on this code.
    instance.mPresenter = mPresenterProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    // Assigned last, so if an earlier provider throws, mAuth keeps its previous value.
    instance.mAuth = mAuthProvider.get();
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>>
          mPresenterProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<FirebaseAuth> mAuthProvider) {
    return new LoginFragment_MembersInjector(
        mPresenterProvider,
        sessionAppProvider,
        dataManagerProvider,
        disposeBagProvider,
        mAuthProvider);
  }
}
