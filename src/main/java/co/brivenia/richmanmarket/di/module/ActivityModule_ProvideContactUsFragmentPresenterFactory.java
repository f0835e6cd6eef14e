/*
 * Delivers the contact-us presenter as its ContactUsContract interface. Construction only stores
 * the module and a ContactUsPresenter provider; each get() pulls from the provider and passes the
 * value to provideContactUsFragmentPresenter.
 */
package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.ContactUsContract;
import co.brivenia.richmanmarket.ui.home.ContactUsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideContactUsFragmentPresenterFactory
    implements Factory<
        ContactUsContract.Presenter<ContactUsContract.View, ContactUsContract.ActivityView>> {
  private final ActivityModule module;

  /**
   * A Provider rather than an instance, so the concrete presenter is fetched lazily, at each
   * get().
   */
  private final Provider<
          ContactUsPresenter<ContactUsContract.View, ContactUsContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideContactUsFragmentPresenterFactory(
      ActivityModule module,
      Provider<ContactUsPresenter<ContactUsContract.View, ContactUsContract.ActivityView>>
          presenterProvider) {
    // These guards are skipped unless assertions are enabled, leaving null detection to get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ContactUsContract.Presenter<ContactUsContract.View, ContactUsContract.ActivityView> get() {
    // Null from the module is never passed on: checkNotNull throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideContactUsFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<
          ContactUsContract.Presenter<ContactUsContract.View, ContactUsContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<ContactUsPresenter<ContactUsContract.View, ContactUsContract.ActivityView>>
              presenterProvider) {
    // Static alternative to the public constructor, same arguments and result.
    return new ActivityModule_ProvideContactUsFragmentPresenterFactory(module, presenterProvider);
  }
}
