package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.HomeContract;
import co.brivenia.richmanmarket.ui.home.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the home presenter by passing a HomePresenter from presenterProvider to
 * module.provideHomeFragmentPresenter.
 */
public final class ActivityModule_ProvideHomeFragmentPresenterFactory
    implements Factory<HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<HomePresenter<HomeContract.View, HomeContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideHomeFragmentPresenterFactory(
      ActivityModule module,
      Provider<HomePresenter<HomeContract.View, HomeContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView> get() {
    return Preconditions.checkNotNull(
        module.provideHomeFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<HomePresenter<HomeContract.View, HomeContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvideHomeFragmentPresenterFactory(module, presenterProvider);
  }
}
