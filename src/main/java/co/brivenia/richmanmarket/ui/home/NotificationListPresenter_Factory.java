/*
 * Builds a NotificationListPresenter on every get call. It passes three provider values to the
 * presenter's constructor and then runs a members injector over the new object. create and the
 * constructor take the injector and the three providers in one fixed order and keep them in final
 * fields. V and VS only bound the view types the presenter is declared with. Because they are
 * erased at run time, the factory's behaviour does not depend on them.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotificationListPresenter_Factory<
        V extends NotificationListContract.View, VS extends NotificationListContract.ActivityView>
    implements Factory<NotificationListPresenter<V, VS>> {
  /**
   * Applied after construction, so anything it sets is not yet present while the presenter's
   * constructor runs.
   */
  private final MembersInjector<NotificationListPresenter<V, VS>>
      notificationListPresenterMembersInjector;

  public NotificationListPresenter_Factory(
      MembersInjector<NotificationListPresenter<V, VS>> notificationListPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // These null checks act only when assertions are enabled. Without them a null provider is
    // stored silently and fails on the first get.
    assert notificationListPresenterMembersInjector != null;
    this.notificationListPresenterMembersInjector = notificationListPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public NotificationListPresenter<V, VS> get() {
    // A fresh presenter is made with new on each call. The three constructor arguments are read
    // from their providers left to right. MembersInjectors.injectMembers then applies the injector
    // to that instance and returns the same instance.
    return MembersInjectors.injectMembers(
        notificationListPresenterMembersInjector,
        new NotificationListPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  /**
   * V and VS are inferred at the call site, so one factory is typed for the caller's view pair.
   * The method does nothing beyond calling the constructor.
   */
  public static <
          V extends NotificationListContract.View,
          VS extends NotificationListContract.ActivityView>
      Factory<NotificationListPresenter<V, VS>> create(
          MembersInjector<NotificationListPresenter<V, VS>>
              notificationListPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new NotificationListPresenter_Factory<V, VS>(
        notificationListPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
