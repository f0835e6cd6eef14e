/*
 * Supplies RegisterDetailPresenter objects. Each get() call constructs a presenter from a
 * CompositeDisposable, a DataManager and a SessionAppManager taken from the stored providers. It
 * then runs the members injector on the new presenter and returns it. The providers and injector
 * are set once, through the constructor or the static create(), and are used by every call.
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
 * V and VS are chosen by the caller of create() and only shape the presenter's type.
 */
public final class RegisterDetailPresenter_Factory<V extends RegisterDetailContract.View, VS extends RegisterDetailContract.ActivityView>
    implements Factory<RegisterDetailPresenter<V, VS>> {
  /**
   * Completes each presenter after construction with any injection beyond the three constructor
   * arguments.
   */
  private final MembersInjector<RegisterDetailPresenter<V, VS>> registerDetailPresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public RegisterDetailPresenter_Factory(
      MembersInjector<RegisterDetailPresenter<V, VS>> registerDetailPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // These asserts guard against null only when the JVM runs with assertions enabled; otherwise a
    // null is kept until get() dereferences it.
    assert registerDetailPresenterMembersInjector != null;
    this.registerDetailPresenterMembersInjector = registerDetailPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public RegisterDetailPresenter<V, VS> get() {
    // Providers are asked in argument order: disposable, data manager, session. The injector then
    // runs on the finished object. Nothing is cached, so two get() calls return two separate
    // presenters unless the constructor's inputs are themselves shared.
    return MembersInjectors.injectMembers(
        registerDetailPresenterMembersInjector,
        new RegisterDetailPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  public static <V extends RegisterDetailContract.View, VS extends RegisterDetailContract.ActivityView>
      Factory<RegisterDetailPresenter<V, VS>> create(
          MembersInjector<RegisterDetailPresenter<V, VS>> registerDetailPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    // Static form of the constructor that infers V and VS from the caller's context.
    return new RegisterDetailPresenter_Factory<V, VS>(
        registerDetailPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
