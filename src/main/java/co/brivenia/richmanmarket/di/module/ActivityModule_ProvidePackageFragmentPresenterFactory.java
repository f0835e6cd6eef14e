package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.PackageContract;
import co.brivenia.richmanmarket.ui.home.PackagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the package presenter by passing a PackagePresenter from presenterProvider to
 * module.providePackageFragmentPresenter.
 */
public final class ActivityModule_ProvidePackageFragmentPresenterFactory
    implements Factory<PackageContract.Presenter<PackageContract.View, PackageContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<PackagePresenter<PackageContract.View, PackageContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvidePackageFragmentPresenterFactory(
      ActivityModule module,
      Provider<PackagePresenter<PackageContract.View, PackageContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PackageContract.Presenter<PackageContract.View, PackageContract.ActivityView> get() {
    return Preconditions.checkNotNull(
        module.providePackageFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageContract.Presenter<PackageContract.View, PackageContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<PackagePresenter<PackageContract.View, PackageContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvidePackageFragmentPresenterFactory(module, presenterProvider);
  }
}
