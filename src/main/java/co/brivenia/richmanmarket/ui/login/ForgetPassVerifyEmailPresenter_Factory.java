/*
 * Assembles ForgetPassVerifyEmailPresenter instances for the view types chosen by the caller. Its
 * constructor records a members injector and three providers. get() pulls a CompositeDisposable, a
 * DataManager and a SessionAppManager in that order, builds a new presenter from them, and runs
 * the members injector on it before returning it. Every call yields a separate presenter, and the
 * factory keeps no state besides the four references set at construction.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ForgetPassVerifyEmailPresenter_Factory<
    V extends ForgetPassVerifyEmailContract.View, VS extends ForgetPassVerifyEmailContract.ActivityView>
    implements Factory<ForgetPassVerifyEmailPresenter<V, VS>> {
  private final MembersInjector<ForgetPassVerifyEmailPresenter<V, VS>>
      forgetPassVerifyEmailPresenterMembersInjector;

  private final Provider<CompositeDisposable> mCompositeDisposableProvider;

  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<SessionAppManager> mSessionAppProvider;

  public ForgetPassVerifyEmailPresenter_Factory(
      MembersInjector<ForgetPassVerifyEmailPresenter<V, VS>>
          forgetPassVerifyEmailPresenterMembersInjector,
      Provider<CompositeDisposable> mCompositeDisposableProvider,
      Provider<DataManager> mDataManagerProvider,
      Provider<SessionAppManager> mSessionAppProvider) {
    // These asserts are the only null checks, and they are skipped unless assertions are enabled.
    // In that case a null here surfaces later as a NullPointerException in get().
    assert forgetPassVerifyEmailPresenterMembersInjector != null;
    this.forgetPassVerifyEmailPresenterMembersInjector =
        forgetPassVerifyEmailPresenterMembersInjector;
    assert mCompositeDisposableProvider != null;
    this.mCompositeDisposableProvider = mCompositeDisposableProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mSessionAppProvider != null;
    this.mSessionAppProvider = mSessionAppProvider;
  }

  /**
   * The constructor sees only the three provider values. Anything the members injector sets is
   * assigned after the constructor returns.
   */
  @Override
  public ForgetPassVerifyEmailPresenter<V, VS> get() {
    return MembersInjectors.injectMembers(
        forgetPassVerifyEmailPresenterMembersInjector,
        new ForgetPassVerifyEmailPresenter<V, VS>(
            mCompositeDisposableProvider.get(),
            mDataManagerProvider.get(),
            mSessionAppProvider.get()));
  }

  /**
   * Static so that the generic V and VS can be inferred from the arguments. It only forwards them
   * to the constructor.
   */
  public static <
          V extends ForgetPassVerifyEmailContract.View,
          VS extends ForgetPassVerifyEmailContract.ActivityView>
      Factory<ForgetPassVerifyEmailPresenter<V, VS>> create(
          MembersInjector<ForgetPassVerifyEmailPresenter<V, VS>>
              forgetPassVerifyEmailPresenterMembersInjector,
          Provider<CompositeDisposable> mCompositeDisposableProvider,
          Provider<DataManager> mDataManagerProvider,
          Provider<SessionAppManager> mSessionAppProvider
          ) {
    return new ForgetPassVerifyEmailPresenter_Factory<V, VS>(
        forgetPassVerifyEmailPresenterMembersInjector,
        mCompositeDisposableProvider,
        mDataManagerProvider,
        mSessionAppProvider);
  }
}
