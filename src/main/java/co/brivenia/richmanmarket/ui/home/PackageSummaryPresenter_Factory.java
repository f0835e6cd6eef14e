/*
 * Returns a new PackageSummaryPresenter from each get call. The presenter is constructed with
 * values from three providers, and then a stored MembersInjector completes any member injection on
 * it. The factory keeps the injector and the providers in final fields set at construction, so
 * successive get calls differ only in what the providers return. V and VS bound the presenter to
 * the summary contract's view interfaces. They are erased at run time and change nothing in the
 * factory's behaviour.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PackageSummaryPresenter_Factory<
        V extends PackageSummaryContract.View, VS extends PackageSummaryContract.ActivityView>
    implements Factory<PackageSummaryPresenter<V, VS>> {
  /**
   * Applied only after the constructor, so whatever it injects is absent while the presenter's
   * constructor runs.
   */
  private final MembersInjector<PackageSummaryPresenter<V, VS>>
      packageSummaryPresenterMembersInjector;

  public PackageSummaryPresenter_Factory(
      MembersInjector<PackageSummaryPresenter<V, VS>> packageSummaryPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // Each argument is checked for null only when the JVM runs with assertions enabled.
    assert packageSummaryPresenterMembersInjector != null;
    this.packageSummaryPresenterMembersInjector = packageSummaryPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  @Override
  public PackageSummaryPresenter<V, VS> get() {
    // Each call allocates a new presenter, reading the CompositeDisposable, DataManager and
    // SessionAppManager providers in that order. MembersInjectors.injectMembers then runs the
    // injector on the instance and returns it, so callers receive a fully injected object.
    return MembersInjectors.injectMembers(
        packageSummaryPresenterMembersInjector,
        new PackageSummaryPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  /**
   * V and VS are inferred at the call site. The method only passes the injector and the three
   * providers on to the constructor.
   */
  public static <
          V extends PackageSummaryContract.View,
          VS extends PackageSummaryContract.ActivityView>
      Factory<PackageSummaryPresenter<V, VS>> create(
          MembersInjector<PackageSummaryPresenter<V, VS>> packageSummaryPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider) {
    return new PackageSummaryPresenter_Factory<V, VS>(
        packageSummaryPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
