/*
 * Fills the injectable fields of an IntroActivity from four providers: a session manager, a data
 * manager, a user-detail DAO and a VideoContract presenter. The static create method and the
 * constructor only capture the providers, and nothing is fetched at that point. Each injectMembers
 * call then calls get once on each provider and writes the results straight into the activity's
 * fields, so those fields must be visible from this package.
 */
package co.brivenia.richmanmarket.ui.intro;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector
    implements MembersInjector<IntroActivity> {
  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserDetailDao> userDetailDaoProvider;

  private final Provider<VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>>
      mPresenterProvider;

  public IntroActivity_MembersInjector(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider,
      Provider<VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>> mPresenterProvider) {
    // These asserts only run when the JVM has assertions enabled. Without them a null provider is
    // stored as is, and the failure shows up later as a NullPointerException inside injectMembers.
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userDetailDaoProvider != null;
    this.userDetailDaoProvider = userDetailDaoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider,
      Provider<VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>> mPresenterProvider) {
    return new IntroActivity_MembersInjector(
        sessionAppProvider, dataManagerProvider, userDetailDaoProvider, mPresenterProvider);
  }

  /**
   * Fields are set in declaration order. A null activity is rejected before any provider is
   * touched.
   */
  @Override
  public void injectMembers(IntroActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.userDetailDao = userDetailDaoProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
