package co.brivenia.richmanmarket.di.module;

import co.brivenia.richmanmarket.ui.home.NotificationListContract;
import co.brivenia.richmanmarket.ui.home.NotificationListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the notification list presenter by passing a NotificationListPresenter from presenterProvider to
 * module.provideNotificationFragmentPresenter.
 */
public final class ActivityModule_ProvideNotificationFragmentPresenterFactory
    implements Factory<NotificationListContract.Presenter<NotificationListContract.View, NotificationListContract.ActivityView>> {
  private final ActivityModule module;

  private final Provider<NotificationListPresenter<NotificationListContract.View, NotificationListContract.ActivityView>>
      presenterProvider;

  public ActivityModule_ProvideNotificationFragmentPresenterFactory(
      ActivityModule module,
      Provider<NotificationListPresenter<NotificationListContract.View, NotificationListContract.ActivityView>> presenterProvider) {
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NotificationListContract.Presenter<NotificationListContract.View, NotificationListContract.ActivityView> get() {
    return Preconditions.checkNotNull(
        module.provideNotificationFragmentPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationListContract.Presenter<NotificationListContract.View, NotificationListContract.ActivityView>>
      create(
          ActivityModule module,
          Provider<NotificationListPresenter<NotificationListContract.View, NotificationListContract.ActivityView>>
              presenterProvider) {
    return new ActivityModule_ProvideNotificationFragmentPresenterFactory(module, presenterProvider);
  }
}
