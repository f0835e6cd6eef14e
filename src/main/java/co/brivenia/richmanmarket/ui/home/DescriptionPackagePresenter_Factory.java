/*
 * Builds DescriptionPackagePresenter instances in two steps: constructor injection, then member
 * injection. get reads the disposable container, data manager and session manager providers in
 * that order, because Java evaluates constructor arguments left to right. It passes those values
 * to the presenter's constructor, then hands the new presenter to the stored members injector,
 * which sets any injectable fields before the same instance is returned. V and VS only carry the
 * view types through to the presenter. create is a static shortcut that takes the same arguments
 * as the constructor.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DescriptionPackagePresenter_Factory<V extends DescriptionPackageContract.View, VS extends DescriptionPackageContract.ActivityView> implements Factory<DescriptionPackagePresenter<V, VS>> {
  /**
   * Runs on each newly constructed presenter. It covers injection that the three constructor
   * arguments do not.
   */
  private final MembersInjector<DescriptionPackagePresenter<V, VS>> descriptionPackagePresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public DescriptionPackagePresenter_Factory(
      MembersInjector<DescriptionPackagePresenter<V, VS>> descriptionPackagePresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // Checked only when assertions are enabled. With them off, a null here surfaces as a
    // NullPointerException on the first get call.
    assert descriptionPackagePresenterMembersInjector != null;
    this.descriptionPackagePresenterMembersInjector = descriptionPackagePresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public DescriptionPackagePresenter<V, VS> get() {
    // Calling get twice constructs two presenters. Whether they share dependencies depends on how
    // each provider is bound.
    return MembersInjectors.injectMembers(descriptionPackagePresenterMembersInjector, new DescriptionPackagePresenter<V, VS>(mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }

  public static <V extends DescriptionPackageContract.View, VS extends DescriptionPackageContract.ActivityView> Factory<DescriptionPackagePresenter<V, VS>> create(
      MembersInjector<DescriptionPackagePresenter<V, VS>> descriptionPackagePresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    return new DescriptionPackagePresenter_Factory<V, VS>(descriptionPackagePresenterMembersInjector, mCompositeDisposableProvider, mDataManagerProvider, mSessionAppProvider);
  }
}
