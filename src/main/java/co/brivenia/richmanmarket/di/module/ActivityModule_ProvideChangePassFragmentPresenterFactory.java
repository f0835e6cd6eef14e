/*
 * Yields the change-password presenter as its ChangePassContract interface by routing a
 * ChangePassPresenter from the injected provider through
 * ActivityModule.provideChangePassFragmentPresenter. Both collaborators are stored once in final
 * fields; a presenter is fetched from the provider only inside get(), one fetch per call, before
 * the module method runs.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.ChangePassContract;
import co.brivenia.richmanmarket.ui.home.ChangePassPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideChangePassFragmentPresenterFactory
    implements Factory<
        ChangePassContract.Presenter<ChangePassContract.View, ChangePassContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<
          ChangePassPresenter<ChangePassContract.View, ChangePassContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideChangePassFragmentPresenterFactory(
      ActivityModule module,
      Provider<ChangePassPresenter<ChangePassContract.View, ChangePassContract.ActivityView>>
          presenterProvider) {
    // With assertions disabled these lines do nothing, and a null argument is only noticed when
    // get() uses it.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ChangePassContract.Presenter<ChangePassContract.View, ChangePassContract.ActivityView>
      get() {
    // A null return from the module method is rejected with a NullPointerException carrying this
    // message, so the caller always gets a presenter.
    return Preconditions.checkNotNull(
        module.provideChangePassFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method with the same effect as calling the constructor.
   */
  public static Factory<
          ChangePassContract.Presenter<ChangePassContract.View, ChangePassContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<ChangePassPresenter<ChangePassContract.View, ChangePassContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvideChangePassFragmentPresenterFactory(module, presenterProvider);
  }
}
