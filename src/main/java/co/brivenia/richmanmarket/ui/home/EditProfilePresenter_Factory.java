/*
 * Creates EditProfilePresenter instances by building each one from three provided values and then
 * completing its field injection. On every get call, the disposable container, data manager and
 * session manager providers are read in that order. The new presenter is passed through the stored
 * members injector, which returns the same instance after setting its injectable fields. The
 * generic V and VS parameters are passed through unchanged, so one factory serves a single pair of
 * view types. create is equivalent to calling the constructor.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory<V extends EditProfileContract.View, VS extends EditProfileContract.ActivityView> implements Factory<EditProfilePresenter<V, VS>> {
  /**
   * Applied to each presenter right after construction, before get returns it.
   */
  private final MembersInjector<EditProfilePresenter<V, VS>> editProfilePresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter<V, VS>> editProfilePresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // These asserts take effect only under enabled assertions. Otherwise a null provider is stored
    // and fails on first use.
    assert editProfilePresenterMembersInjector != null;
    this.editProfilePresenterMembersInjector = editProfilePresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public EditProfilePresenter<V, VS> get() {
    // Each call produces a separate presenter object. The argument order must match the presenter
    // constructor's disposable, data manager and session manager parameters.
    return MembersInjectors.injectMembers(editProfilePresenterMembersInjector, new EditProfilePresenter<V, VS>(mCompositeDisposableProvider.get(), mDataManagerProvider.get(), mSessionAppProvider.get()));
  }

  public static <V extends EditProfileContract.View, VS extends EditProfileContract.ActivityView> Factory<EditProfilePresenter<V, VS>> create(
      MembersInjector<EditProfilePresenter<V, VS>> editProfilePresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    return new EditProfilePresenter_Factory<V, VS>(editProfilePresenterMembersInjector, mCompositeDisposableProvider, mDataManagerProvider, mSessionAppProvider);
  }
}
