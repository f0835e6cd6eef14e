/*
 * Creates LoginPresenter objects on demand. Each get() call builds a presenter from a
 * CompositeDisposable, a DataManager and a SessionAppManager taken from the stored providers. It
 * then passes the result through the members injector before returning it. create() is a static
 * shortcut to the constructor that lets the caller pick the V and VS type arguments.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends LoginContract.View, VS extends LoginContract.ActivityView>
    implements Factory<LoginPresenter<V, VS>> {
  /**
   * Applied to each new LoginPresenter right after its constructor returns, for any injection the
   * constructor does not cover.
   */
  private final MembersInjector<LoginPresenter<V, VS>> loginPresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter<V, VS>> loginPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // Assert-based checks run only with assertions enabled; otherwise a null is stored and fails
    // on the first get().
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public LoginPresenter<V, VS> get() {
    // Order per call: the disposable, data manager and session providers are each asked once, the
    // presenter is constructed, then the injector runs on it. The factory itself keeps no
    // instance, so repeated get() calls build new presenters.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  public static <V extends LoginContract.View, VS extends LoginContract.ActivityView>
      Factory<LoginPresenter<V, VS>> create(
          MembersInjector<LoginPresenter<V, VS>> loginPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new LoginPresenter_Factory<V, VS>(
        loginPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
