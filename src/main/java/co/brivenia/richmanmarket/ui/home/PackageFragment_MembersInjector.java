/*
 * Assigns a PackageFragment's presenter, disposable container, data manager and session manager
 * from four stored providers. The constructor and create take the presenter provider first, then
 * the other three, and keep each one in a final field. injectMembers reads every provider once per
 * call and writes the result into the matching fragment field. Nothing else is cached between
 * calls.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PackageFragment_MembersInjector
    implements MembersInjector<PackageFragment> {
  /**
   * The presenter provider is typed by the contract's View and ActivityView interfaces rather than
   * by a concrete presenter class.
   */
  private final Provider<PackageContract.Presenter<PackageContract.View,
          PackageContract.ActivityView>>
      mPresenterProvider;

  public PackageFragment_MembersInjector(Provider<PackageContract.Presenter
          <PackageContract.View, PackageContract.ActivityView>>
      mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppProvider) {
      // These asserts fire only with assertions enabled. Otherwise a null provider is accepted
      // here and fails later inside injectMembers.
      assert disposeBagProvider != null;
      this.disposeBagProvider = disposeBagProvider;
      assert dataManagerProvider != null;
      this.dataManagerProvider = dataManagerProvider;
      assert sessionAppProvider != null;
      this.sessionAppProvider = sessionAppProvider;
      assert mPresenterProvider != null;
      this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Returns the interface type and only forwards its arguments to the constructor, in the same
   * order.
   */
  public static MembersInjector<PackageFragment> create(Provider<PackageContract.Presenter
          <PackageContract.View, PackageContract.ActivityView>>
      mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppProvider) {
    return new PackageFragment_MembersInjector(
        mPresenterProvider,
        disposeBagProvider,
        dataManagerProvider,
        sessionAppProvider);
  }

  @Override
  public void injectMembers(PackageFragment instance) {
    // Checked first, so a null fragment never triggers a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in this fixed order. A provider that throws leaves the fields above it
    // already updated and the fields below it unchanged.
    instance.mPresenter = mPresenterProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.sessionApp = sessionAppProvider.get();
  }

  /**
   * Final fields declared after the methods. Each is still assigned once in the constructor.
   */
  private final Provider<CompositeDisposable> disposeBagProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SessionAppManager> sessionAppProvider;
}
