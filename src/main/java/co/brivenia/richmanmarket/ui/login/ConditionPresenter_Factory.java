/*
 * Produces ConditionPresenter objects. On every get() call it takes a CompositeDisposable, a
 * DataManager and a SessionAppManager from their providers, constructs a presenter from them, and
 * runs the supplied members injector over it before returning it. The four dependencies are fixed
 * when the factory is created through create or the constructor. No state is kept between get()
 * calls, so each call yields a new presenter. The V and VS parameters let one factory class serve
 * any ConditionContract view pairing.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ConditionPresenter_Factory<
        V extends ConditionContract.View, VS extends ConditionContract.ActivityView>
    implements Factory<ConditionPresenter<V, VS>> {
  private final MembersInjector<ConditionPresenter<V, VS>> conditionPresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public ConditionPresenter_Factory(
      MembersInjector<ConditionPresenter<V, VS>> conditionPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // These checks are skipped when assertions are disabled, in which case a null argument is
    // stored as is.
    assert conditionPresenterMembersInjector != null;
    this.conditionPresenterMembersInjector = conditionPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  /**
   * Arguments are evaluated left to right, so the disposable, data manager and session manager
   * providers are called in that order, before the members injector sees the object.
   */
  @Override
  public ConditionPresenter<V, VS> get() {
    return MembersInjectors.injectMembers(
        conditionPresenterMembersInjector,
        new ConditionPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  public static <V extends ConditionContract.View, VS extends ConditionContract.ActivityView>
      Factory<ConditionPresenter<V, VS>> create(
          MembersInjector<ConditionPresenter<V, VS>> conditionPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new ConditionPresenter_Factory<V, VS>(
        conditionPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
