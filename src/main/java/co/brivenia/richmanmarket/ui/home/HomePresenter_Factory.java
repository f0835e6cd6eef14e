/*
 * Builds HomePresenter objects in two stages. First, get() calls the constructor with a
 * CompositeDisposable, DataManager and SessionAppManager drawn from their providers. Then it hands
 * the new presenter to a members injector for field-level dependencies and returns it. A new
 * presenter is created on every get() call.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * V and VS are erased at runtime, so one factory instance serves whatever view types the caller
 * names; the bounds restrict them only at compile time.
 */
public final class HomePresenter_Factory<V extends HomeContract.View, VS extends HomeContract.ActivityView>
    implements Factory<HomePresenter<V, VS>> {
  private final MembersInjector<HomePresenter<V, VS>> homePresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter<V, VS>> homePresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    assert homePresenterMembersInjector != null;
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public HomePresenter<V, VS> get() {
    // Constructor arguments are fetched in the order disposable, data manager, session. The
    // injector runs only after construction succeeds.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  /**
   * Infers V and VS from the injector's type and wraps the four dependencies in a new factory.
   */
  public static <V extends HomeContract.View, VS extends HomeContract.ActivityView> Factory<HomePresenter<V, VS>>
      create(
          MembersInjector<HomePresenter<V, VS>> homePresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new HomePresenter_Factory<V, VS>(
        homePresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
