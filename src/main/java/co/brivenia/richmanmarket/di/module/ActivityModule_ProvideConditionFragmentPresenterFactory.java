/*
 * Supplies the condition screen's presenter, from the login package, typed by ConditionContract.
 * Each get() asks the stored provider for a ConditionPresenter, passes it to
 * ActivityModule.provideConditionFragmentPresenter, and returns the module's non-null result.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.login.ConditionContract;
import co.brivenia.richmanmarket.ui.login.ConditionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideConditionFragmentPresenterFactory
    implements Factory<
        ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>> {
  private final ActivityModule module;

  /**
   * Not dereferenced at construction; the presenter is requested only inside get().
   */
  private final Provider<ConditionPresenter<ConditionContract.View, ConditionContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideConditionFragmentPresenterFactory(
      ActivityModule module,
      Provider<ConditionPresenter<ConditionContract.View, ConditionContract.ActivityView>>
          presenterProvider) {
    // Assertions usually run disabled, in which case nulls pass here and fail on first use in
    // get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView> get() {
    // The provider runs first; if the module method yields null, checkNotNull throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideConditionFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<
          ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<ConditionPresenter<ConditionContract.View, ConditionContract.ActivityView>>
              presenterProvider) {
    // Same result as the constructor, offered as a static method.
    return new ActivityModule_ProvideConditionFragmentPresenterFactory(module, presenterProvider);
  }
}
