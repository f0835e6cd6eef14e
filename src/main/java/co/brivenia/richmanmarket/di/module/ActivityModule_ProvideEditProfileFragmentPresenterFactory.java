/*
 * Gives out the edit-profile presenter under its contract type. Each get() asks the stored
 * provider for an EditProfilePresenter, runs it through
 * ActivityModule.provideEditProfileFragmentPresenter, and returns the result only if it is
 * non-null.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.EditProfileContract;
import co.brivenia.richmanmarket.ui.home.EditProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEditProfileFragmentPresenterFactory
    implements Factory<
        EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>> {
  private final ActivityModule module;

  /**
   * Stored as a Provider so the concrete presenter is resolved at get() time, not when the factory
   * is built.
   */
  private final Provider<
          EditProfilePresenter<EditProfileContract.View, EditProfileContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideEditProfileFragmentPresenterFactory(
      ActivityModule module,
      Provider<EditProfilePresenter<EditProfileContract.View, EditProfileContract.ActivityView>>
          presenterProvider) {
    // Effective only with assertions enabled; otherwise a null argument shows up as a
    // NullPointerException from get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>
      get() {
    // If the module returns null, checkNotNull throws a NullPointerException carrying the message
    // below instead of passing null to callers.
    return Preconditions.checkNotNull(
        module.provideEditProfileFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<
          EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<EditProfilePresenter<EditProfileContract.View, EditProfileContract.ActivityView>>
              presenterProvider) {
    // Static form of the constructor taking the same module and provider.
    return new ActivityModule_ProvideEditProfileFragmentPresenterFactory(module, presenterProvider);
  }
}
