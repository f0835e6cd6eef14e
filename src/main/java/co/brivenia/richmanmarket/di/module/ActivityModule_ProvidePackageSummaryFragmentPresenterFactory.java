package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.PackageSummaryContract;
import co.brivenia.richmanmarket.ui.home.PackageSummaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the package summary presenter by passing a PackageSummaryPresenter from presenterProvider to
 * module.providePackageSummaryFragmentPresenter.
 */
public final class ActivityModule_ProvidePackageSummaryFragmentPresenterFactory
    implements Factory<PackageSummaryContract.Presenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<PackageSummaryPresenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvidePackageSummaryFragmentPresenterFactory(
      ActivityModule module,
      Provider<PackageSummaryPresenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PackageSummaryContract.Presenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView> get() {
    return Preconditions.checkNotNull(
        module.providePackageSummaryFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageSummaryContract.Presenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<PackageSummaryPresenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvidePackageSummaryFragmentPresenterFactory(module, presenterProvider);
  }
}
