package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.PackageListContract;
import co.brivenia.richmanmarket.ui.home.PackageListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the package list presenter by passing a PackageListPresenter from presenterProvider to
 * module.providePackageListFragmentPresenter.
 */
public final class ActivityModule_ProvidePackageListFragmentPresenterFactory
    implements Factory<PackageListContract.Presenter<PackageListContract.View, PackageListContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<PackageListPresenter<PackageListContract.View, PackageListContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvidePackageListFragmentPresenterFactory(
      ActivityModule module,
      Provider<PackageListPresenter<PackageListContract.View, PackageListContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PackageListContract.Presenter<PackageListContract.View, PackageListContract.ActivityView> get() {
    return Preconditions.checkNotNull(
        module.providePackageListFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageListContract.Presenter<PackageListContract.View, PackageListContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<PackageListPresenter<PackageListContract.View, PackageListContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvidePackageListFragmentPresenterFactory(module, presenterProvider);
  }
}
