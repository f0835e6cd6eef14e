/*
 * Produces RegisterVerifyEmailPresenter instances. get() constructs a presenter from a
 * CompositeDisposable, a DataManager and a SessionAppManager, each read from its own provider, and
 * then runs the stored members injector over it before returning it. The injector and the three
 * providers are set once in the constructor and shared by every later get() call. The type
 * parameters V and VS tie the result to the caller's view types at compile time only; nothing
 * checks them at runtime.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterVerifyEmailPresenter_Factory<
        V extends RegisterVerifyEmailContract.View,
        VS extends RegisterVerifyEmailContract.ActivityView>
    implements Factory<RegisterVerifyEmailPresenter<V, VS>> {
  /**
   * Applied to every new presenter after its constructor returns. What it sets depends entirely on
   * the injector passed in.
   */
  @SuppressWarnings("NullableProblems")
  private final MembersInjector<RegisterVerifyEmailPresenter<V, VS>>
      registerVerifyEmailPresenterMembersInjector;

  @SuppressWarnings("NullableProblems")
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<DataManager> mDataManagerProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<SessionAppManager> mSessionAppProvider;

  public RegisterVerifyEmailPresenter_Factory(
      MembersInjector<RegisterVerifyEmailPresenter<V, VS>>
          registerVerifyEmailPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // Null checks here depend on assertions being enabled; with them off, a null argument is only
    // noticed when get() first uses it.
    assert registerVerifyEmailPresenterMembersInjector != null;
    this.registerVerifyEmailPresenterMembersInjector = registerVerifyEmailPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  /**
   * Static entry point equal to the constructor. It lets the caller's V and VS be inferred rather
   * than written out.
   */
  public static <
          V extends RegisterVerifyEmailContract.View,
          VS extends RegisterVerifyEmailContract.ActivityView>
      Factory<RegisterVerifyEmailPresenter<V, VS>> create(
          MembersInjector<RegisterVerifyEmailPresenter<V, VS>>
              registerVerifyEmailPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new RegisterVerifyEmailPresenter_Factory<V, VS>(
        registerVerifyEmailPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }

  @Override
  public RegisterVerifyEmailPresenter<V, VS> get() {
    // A new presenter is built on every call and each provider is read once per call. The
    // constructor arguments are read left to right: disposable, data manager, then session
    // manager. MembersInjectors.injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        registerVerifyEmailPresenterMembersInjector,
        new RegisterVerifyEmailPresenter<V, VS>(
            mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }
}
