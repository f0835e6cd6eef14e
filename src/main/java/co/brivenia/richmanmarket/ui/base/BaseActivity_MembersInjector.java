/*
 * Populates an already constructed BaseActivity with a session manager, a data manager and a
 * user-detail DAO, each drawn from its own provider when injectMembers runs; create is a static
 * shortcut for the constructor.
 */
package co.brivenia.richmanmarket.ui.base;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserDetailDao> userDetailDaoProvider;

  public BaseActivity_MembersInjector(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider) {
    // The asserts fire only with assertions enabled; without them a null provider is kept and
    // fails only at injectMembers.
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userDetailDaoProvider != null;
    this.userDetailDaoProvider = userDetailDaoProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider) {
    return new BaseActivity_MembersInjector(
        sessionAppProvider, dataManagerProvider, userDetailDaoProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Rejecting null up front means no provider is queried for an instance that cannot receive the
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned session, then data, then DAO; if a provider throws, the fields before it
    // are already set and the later ones stay untouched.
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.userDetailDao = userDetailDaoProvider.get();
  }
}
