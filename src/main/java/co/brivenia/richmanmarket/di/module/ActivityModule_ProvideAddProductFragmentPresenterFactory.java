/*
 * Supplies the add-product presenter under its contract type. The module and a provider of the
 * concrete AddProductPresenter are fixed at construction, and each get() fetches a presenter from
 * that provider and passes it through ActivityModule.provideAddProductFragmentPresenter before
 * returning it.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.AddProductContract;
import co.brivenia.richmanmarket.ui.home.AddProductPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAddProductFragmentPresenterFactory
    implements Factory<
        AddProductContract.Presenter<AddProductContract.View, AddProductContract.ActivityView>> {
  private final ActivityModule module;

  /**
   * Kept as a Provider rather than a presenter, so nothing is fetched at construction; a presenter
   * is requested only when get() runs.
   */
  private final Provider<
          AddProductPresenter<AddProductContract.View, AddProductContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideAddProductFragmentPresenterFactory(
      ActivityModule module,
      Provider<AddProductPresenter<AddProductContract.View, AddProductContract.ActivityView>>
          presenterProvider) {
    // These checks apply only when assertions are enabled; otherwise null arguments are accepted
    // here and surface as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddProductContract.Presenter<AddProductContract.View, AddProductContract.ActivityView>
      get() {
    // Order matters: presenterProvider.get() runs before the module method, and a null result from
    // the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAddProductFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same two arguments.
   */
  public static Factory<
          AddProductContract.Presenter<AddProductContract.View, AddProductContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<AddProductPresenter<AddProductContract.View, AddProductContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvideAddProductFragmentPresenterFactory(module, presenterProvider);
  }
}
