/*
 * Produces FavoritePresenter instances for the injection graph. get obtains a disposable
 * container, a data manager and a session manager from their providers, left to right, and
 * constructs the presenter with them. It then runs the stored members injector on that presenter
 * and returns the same object once its injectable fields are set. The type parameters V and VS tie
 * the factory to one pair of favorite-screen view types. create builds the factory from the same
 * four arguments the constructor takes.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FavoritePresenter_Factory<V extends FavoriteContract.View, VS extends FavoriteContract.ActivityView> implements Factory<FavoritePresenter<V, VS>> {
  /**
   * Completes field injection on every presenter that get constructs.
   */
  private final MembersInjector<FavoritePresenter<V, VS>> favoritePresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public FavoritePresenter_Factory(
      MembersInjector<FavoritePresenter<V, VS>> favoritePresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // Enforced only with assertions on. Otherwise a null provider is stored and fails on the first
    // get call.
    assert favoritePresenterMembersInjector != null;
    this.favoritePresenterMembersInjector = favoritePresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public FavoritePresenter<V, VS> get() {
    // Two calls to get yield two presenters. Whether their three dependencies are shared is
    // decided by each provider's binding.
    return MembersInjectors.injectMembers(favoritePresenterMembersInjector, new FavoritePresenter<V, VS>(mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }

  public static <V extends FavoriteContract.View, VS extends FavoriteContract.ActivityView> Factory<FavoritePresenter<V, VS>> create(
      MembersInjector<FavoritePresenter<V, VS>> favoritePresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    return new FavoritePresenter_Factory<V, VS>(favoritePresenterMembersInjector, mCompositeDisposableProvider, mDataManagerProvider, mSessionAppProvider);
  }
}
