/*
 * Injects a presenter, a CompositeDisposable, a DataManager and a SessionAppManager into a
 * PackageSummaryFragment. The four providers are passed in through create or the constructor,
 * presenter provider first, and stored in final fields. Each injectMembers call reads each
 * provider once and assigns the result to the fragment's field of the same role. The injector
 * holds nothing but these providers.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PackageSummaryFragment_MembersInjector
    implements MembersInjector<PackageSummaryFragment> {
  /**
   * The presenter provider is typed by the summary contract's View and ActivityView interfaces.
   */
  private final Provider<PackageSummaryContract.Presenter<PackageSummaryContract.View,
          PackageSummaryContract.ActivityView>>
      mPresenterProvider;

  public PackageSummaryFragment_MembersInjector(Provider<PackageSummaryContract.Presenter
          <PackageSummaryContract.View, PackageSummaryContract.ActivityView>>
      mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppProvider) {
      // These checks run only when assertions are enabled. Without them a null provider is
      // accepted and fails during injection.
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
   * Returns the MembersInjector interface and passes its arguments to the constructor in the same
   * order.
   */
  public static MembersInjector<PackageSummaryFragment> create(Provider<PackageSummaryContract.Presenter
          <PackageSummaryContract.View, PackageSummaryContract.ActivityView>>
      mPresenterProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<SessionAppManager> sessionAppProvider) {
    return new PackageSummaryFragment_MembersInjector(
        mPresenterProvider,
        disposeBagProvider,
        dataManagerProvider,
        sessionAppProvider);
  }

  @Override
  public void injectMembers(PackageSummaryFragment instance) {
    // Throws before any provider is called, so a null target never causes dependencies to be
    // created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows this order. A failure in one provider leaves the earlier fields replaced
    // and the later ones untouched. Shared or fresh instances depend on each provider's binding.
    instance.mPresenter = mPresenterProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.sessionApp = sessionAppProvider.get();
  }

  /**
   * Final fields placed after the methods. The constructor assigns each of them once.
   */
  private final Provider<CompositeDisposable> disposeBagProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<SessionAppManager> sessionAppProvider;
}
