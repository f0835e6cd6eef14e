/*
 * Builds ForgetPassVerifyReferencePresenter objects for Dagger. Each get() call takes a
 * CompositeDisposable, a DataManager and a SessionAppManager from the stored providers and passes
 * them to the presenter's constructor. It then hands the new object to the members injector, so
 * any further injection runs after construction. The four collaborators are fixed when the factory
 * is built and are reused by every get() call, while the static create() only forwards to the
 * constructor.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V and VS are not bound here; the caller of create() chooses them, and they only flow through to
 * the presenter's type arguments.
 */
public final class ForgetPassVerifyReferencePresenter_Factory<V extends ForgetPassVerifyReferenceContract.View, VS extends ForgetPassVerifyReferenceContract.ActivityView>
    implements Factory<ForgetPassVerifyReferencePresenter<V, VS>> {
  private final MembersInjector<ForgetPassVerifyReferencePresenter<V, VS>>
      forgetPassVerifyReferencePresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public ForgetPassVerifyReferencePresenter_Factory(
      MembersInjector<ForgetPassVerifyReferencePresenter<V, VS>>
          forgetPassVerifyReferencePresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // Java assert statements run only when the JVM has assertions enabled; otherwise a null
    // argument is stored and fails later, on the first get().
    assert forgetPassVerifyReferencePresenterMembersInjector != null;
    this.forgetPassVerifyReferencePresenterMembersInjector =
        forgetPassVerifyReferencePresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public ForgetPassVerifyReferencePresenter<V, VS> get() {
    // The three constructor arguments are resolved left to right, before the injector runs, so
    // fields set by the members injector are not yet filled while the presenter's constructor
    // executes.
    return MembersInjectors.injectMembers(
        forgetPassVerifyReferencePresenterMembersInjector,
        new ForgetPassVerifyReferencePresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  public static <V extends ForgetPassVerifyReferenceContract.View, VS extends ForgetPassVerifyReferenceContract.ActivityView>
      Factory<ForgetPassVerifyReferencePresenter<V, VS>> create(
          MembersInjector<ForgetPassVerifyReferencePresenter<V, VS>>
              forgetPassVerifyReferencePresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new ForgetPassVerifyReferencePresenter_Factory<V, VS>(
        forgetPassVerifyReferencePresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
