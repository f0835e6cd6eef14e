/*
 * Supplies AnnouncementPresenter objects by constructing each one with a CompositeDisposable, a
 * DataManager and a SessionAppManager from providers, then passing it through the stored
 * MembersInjector before returning it. The presenter receives a SessionAppManager even though the
 * matching fragment injector gives none to the fragment.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AnnouncementPresenter_Factory<V extends AnnouncementContract.View, VS extends AnnouncementContract.ActivityView> implements Factory<AnnouncementPresenter<V, VS>> {
  private final MembersInjector<AnnouncementPresenter<V, VS>> announcementPresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public AnnouncementPresenter_Factory(
      MembersInjector<AnnouncementPresenter<V, VS>> announcementPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // The asserts guard all four inputs, but only with assertions enabled; otherwise a null one
    // fails on the first get().
    assert announcementPresenterMembersInjector != null;
    this.announcementPresenterMembersInjector = announcementPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public AnnouncementPresenter<V, VS> get() {
    // Each get() builds a new presenter. The three providers are read left to right before the
    // constructor runs, and MembersInjectors.injectMembers returns the same instance once its
    // members are injected.
    return MembersInjectors.injectMembers(announcementPresenterMembersInjector, new AnnouncementPresenter<V, VS>(mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }

  /**
   * create only forwards to the constructor, letting the caller fix V and VS through type
   * inference.
   */
  public static <V extends AnnouncementContract.View, VS extends AnnouncementContract.ActivityView> Factory<AnnouncementPresenter<V, VS>> create(
      MembersInjector<AnnouncementPresenter<V, VS>> announcementPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    return new AnnouncementPresenter_Factory<V, VS>(announcementPresenterMembersInjector, mCompositeDisposableProvider, mDataManagerProvider, mSessionAppProvider);
  }
}
