/*
 * Builds RegisterOTPEmailPresenter instances in two stages. get() first calls the constructor with
 * one value from each of three providers: a CompositeDisposable, a DataManager and a
 * SessionAppManager. It then passes the new object to the stored members injector for anything set
 * beyond the constructor. V and VS only carry the view types through to the returned presenter;
 * erasure removes them at runtime, so nothing checks that the presenter really matches them. All
 * four collaborators are fixed at construction and never reassigned.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RegisterOTPEmailPresenter_Factory<
        V extends RegisterOTPEmailContract.View, VS extends RegisterOTPEmailContract.ActivityView>
    implements Factory<RegisterOTPEmailPresenter<V, VS>> {
  @SuppressWarnings("NullableProblems")
  private final MembersInjector<RegisterOTPEmailPresenter<V, VS>>
      registerOTPEmailPresenterMembersInjector;

  @SuppressWarnings("NullableProblems")
  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<DataManager> mDataManagerProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<SessionAppManager> mSessionAppProvider;

  public RegisterOTPEmailPresenter_Factory(
      MembersInjector<RegisterOTPEmailPresenter<V, VS>> registerOTPEmailPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    assert registerOTPEmailPresenterMembersInjector != null;
    this.registerOTPEmailPresenterMembersInjector = registerOTPEmailPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  /**
   * Wraps the constructor so a caller gets a Factory whose V and VS are inferred from the argument
   * types instead of being spelled out.
   */
  public static <
          V extends RegisterOTPEmailContract.View,
          VS extends RegisterOTPEmailContract.ActivityView>
      Factory<RegisterOTPEmailPresenter<V, VS>> create(
          MembersInjector<RegisterOTPEmailPresenter<V, VS>> registerOTPEmailPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new RegisterOTPEmailPresenter_Factory<V, VS>(
        registerOTPEmailPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }

  @Override
  public RegisterOTPEmailPresenter<V, VS> get() {
    // Each call constructs a new presenter and reads every provider again, so this class caches
    // nothing. MembersInjectors.injectMembers runs the injector on that instance and returns the
    // same object, so constructor arguments are in place before injected members are set.
    return MembersInjectors.injectMembers(
        registerOTPEmailPresenterMembersInjector,
        new RegisterOTPEmailPresenter<V, VS>(
            mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }
}
