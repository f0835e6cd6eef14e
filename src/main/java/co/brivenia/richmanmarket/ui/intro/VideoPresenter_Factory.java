/*
 * Builds VideoPresenter instances. get() calls the constructor with a CompositeDisposable, a
 * DataManager and a SessionAppManager drawn from providers, then hands the new object to a members
 * injector for field injection and returns it. Every get() call creates a new presenter and pulls
 * new values from each provider, so any sharing of presenters comes from the caller, not from this
 * class. The type parameters V and VS only carry the view types through to the result.
 */
package co.brivenia.richmanmarket.ui.intro;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VideoPresenter_Factory<
        V extends VideoContract.View, VS extends VideoContract.ActivityView>
    implements Factory<VideoPresenter<V, VS>> {
  private final MembersInjector<VideoPresenter<V, VS>> videoPresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public VideoPresenter_Factory(
      MembersInjector<VideoPresenter<V, VS>> videoPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    assert videoPresenterMembersInjector != null;
    this.videoPresenterMembersInjector = videoPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  /**
   * Constructor injection happens first and field injection second, so code in the VideoPresenter
   * constructor cannot rely on fields that the members injector sets.
   */
  @Override
  public VideoPresenter<V, VS> get() {
    return MembersInjectors.injectMembers(
        videoPresenterMembersInjector,
        new VideoPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  /**
   * Static and generic so the caller's view types are inferred. It does no work beyond calling the
   * constructor.
   */
  public static <V extends VideoContract.View, VS extends VideoContract.ActivityView>
      Factory<VideoPresenter<V, VS>> create(
          MembersInjector<VideoPresenter<V, VS>> videoPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new VideoPresenter_Factory<V, VS>(
        videoPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
