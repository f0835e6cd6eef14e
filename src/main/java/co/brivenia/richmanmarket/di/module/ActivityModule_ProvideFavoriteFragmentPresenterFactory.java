/*
 * Supplies the favorites presenter typed as FavoriteContract.Presenter. The constructor stores
 * ActivityModule and a FavoritePresenter provider; get() fetches from that provider, hands the
 * presenter to provideFavoriteFragmentPresenter, and returns the module's non-null value.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.FavoriteContract;
import co.brivenia.richmanmarket.ui.home.FavoritePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFavoriteFragmentPresenterFactory
    implements Factory<
        FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>> {
  private final ActivityModule module;

  /**
   * Read only in get(), which asks it for a presenter once per call.
   */
  private final Provider<FavoritePresenter<FavoriteContract.View, FavoriteContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideFavoriteFragmentPresenterFactory(
      ActivityModule module,
      Provider<FavoritePresenter<FavoriteContract.View, FavoriteContract.ActivityView>>
          presenterProvider) {
    // When assertions are disabled, nulls are accepted here and fail later, at get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView> get() {
    // A null result from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideFavoriteFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<
          FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<FavoritePresenter<FavoriteContract.View, FavoriteContract.ActivityView>>
              presenterProvider) {
    // Static entry point equivalent to the constructor.
    return new ActivityModule_ProvideFavoriteFragmentPresenterFactory(module, presenterProvider);
  }
}
