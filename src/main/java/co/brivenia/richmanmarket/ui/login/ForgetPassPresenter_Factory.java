/*
 * Creates ForgetPassPresenter objects for whichever ForgetPassContract view types the caller
 * picks. get() fetches a CompositeDisposable, a DataManager and a SessionAppManager from their
 * providers and passes them to the presenter constructor. It then applies the stored members
 * injector to the new presenter and returns that same object. Nothing is cached, so two get()
 * calls give two presenters, each holding whatever its providers returned at that moment.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ForgetPassPresenter_Factory<
    V extends ForgetPassContract.View, VS extends ForgetPassContract.ActivityView
    > implements Factory<ForgetPassPresenter<V, VS>> {
  private final MembersInjector<ForgetPassPresenter<V, VS>> forgetPassPresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public ForgetPassPresenter_Factory(
      MembersInjector<ForgetPassPresenter<V, VS>> forgetPassPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // These asserts are the only argument checks, and they only run with assertions enabled.
    assert forgetPassPresenterMembersInjector != null;
    this.forgetPassPresenterMembersInjector = forgetPassPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  /**
   * Field injection follows construction, so any fields the members injector sets are not yet
   * assigned while the constructor runs.
   */
  @Override
  public ForgetPassPresenter<V, VS> get() {
    return MembersInjectors.injectMembers(
        forgetPassPresenterMembersInjector,
        new ForgetPassPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  /**
   * Only forwards its four arguments to the constructor. The type arguments are inferred at the
   * call site.
   */
  public static <V extends ForgetPassContract.View, VS extends ForgetPassContract.ActivityView>
      Factory<ForgetPassPresenter<V, VS>> create(
          MembersInjector<ForgetPassPresenter<V, VS>> forgetPassPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider
    ) {
    return new ForgetPassPresenter_Factory<V, VS>(
        forgetPassPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
