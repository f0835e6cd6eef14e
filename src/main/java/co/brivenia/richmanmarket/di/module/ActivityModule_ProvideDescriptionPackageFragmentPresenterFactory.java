/*
 * Supplies the description-package presenter as DescriptionPackageContract.Presenter. It keeps
 * ActivityModule and a provider of the concrete DescriptionPackagePresenter; get() fetches one
 * presenter from the provider, passes it to provideDescriptionPackageFragmentPresenter, and
 * returns the module's value. Both references are final, so a factory stays tied to one module and
 * one provider for its whole life.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.DescriptionPackageContract;
import co.brivenia.richmanmarket.ui.home.DescriptionPackagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideDescriptionPackageFragmentPresenterFactory
    implements Factory<
        DescriptionPackageContract.Presenter<
            DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>> {
  private final ActivityModule module;

  /**
   * Queried only inside get(), once per call, so building the factory never fetches a presenter.
   */
  private final Provider<
          DescriptionPackagePresenter<
              DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideDescriptionPackageFragmentPresenterFactory(
      ActivityModule module,
      Provider<
              DescriptionPackagePresenter<
                  DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>>
          presenterProvider) {
    // Assertions are disabled unless the JVM enables them; in that case a null module or provider
    // is stored silently and causes a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DescriptionPackageContract.Presenter<
          DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>
      get() {
    // Step order: presenterProvider.get() is evaluated as the argument first, then the module
    // method; a null from the module leads checkNotNull to throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideDescriptionPackageFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<
          DescriptionPackageContract.Presenter<
              DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<
                  DescriptionPackagePresenter<
                      DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>>
              presenterProvider) {
    // Creates the factory exactly as the constructor would, for callers that prefer a static
    // method.
    return new ActivityModule_ProvideDescriptionPackageFragmentPresenterFactory(
        module, presenterProvider);
  }
}
