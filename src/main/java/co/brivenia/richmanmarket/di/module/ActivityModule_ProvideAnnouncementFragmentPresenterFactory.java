/*
 * Produces the announcement presenter typed as AnnouncementContract.Presenter. A get() call asks
 * the stored provider for an AnnouncementPresenter, gives it to
 * ActivityModule.provideAnnouncementFragmentPresenter, and returns the module's value, never null.
 * The factory holds no other state besides these two references, both final.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.AnnouncementContract;
import co.brivenia.richmanmarket.ui.home.AnnouncementPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAnnouncementFragmentPresenterFactory
    implements Factory<
        AnnouncementContract.Presenter<AnnouncementContract.View, AnnouncementContract.ActivityView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter; it is not read during construction, only inside get().
   */
  private final Provider<
          AnnouncementPresenter<AnnouncementContract.View, AnnouncementContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideAnnouncementFragmentPresenterFactory(
      ActivityModule module,
      Provider<AnnouncementPresenter<AnnouncementContract.View, AnnouncementContract.ActivityView>>
          presenterProvider) {
    // Assertions are off by default, so a null module normally passes this point and fails on the
    // first get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AnnouncementContract.Presenter<AnnouncementContract.View, AnnouncementContract.ActivityView>
      get() {
    // If provideAnnouncementFragmentPresenter returns null, checkNotNull raises a
    // NullPointerException with the message below instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideAnnouncementFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<
          AnnouncementContract.Presenter<
              AnnouncementContract.View, AnnouncementContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<
                  AnnouncementPresenter<
                      AnnouncementContract.View, AnnouncementContract.ActivityView>>
              presenterProvider) {
    // Returns the same object the public constructor would build from these arguments.
    return new ActivityModule_ProvideAnnouncementFragmentPresenterFactory(module, presenterProvider);
  }
}
