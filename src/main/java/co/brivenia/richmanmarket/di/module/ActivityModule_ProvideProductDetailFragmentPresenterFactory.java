package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.ProductDetailContract;
import co.brivenia.richmanmarket.ui.home.ProductDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the product detail presenter by passing a ProductDetailPresenter from presenterProvider to
 * module.provideProductDetailFragmentPresenter.
 */
public final class ActivityModule_ProvideProductDetailFragmentPresenterFactory
    implements Factory<ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<ProductDetailPresenter<ProductDetailContract.View, ProductDetailContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideProductDetailFragmentPresenterFactory(
      ActivityModule module,
      Provider<ProductDetailPresenter<ProductDetailContract.View, ProductDetailContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView> get() {
    return Preconditions.checkNotNull(
        module.provideProductDetailFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<ProductDetailPresenter<ProductDetailContract.View, ProductDetailContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvideProductDetailFragmentPresenterFactory(module, presenterProvider);
  }
}
