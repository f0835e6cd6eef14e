/*
 * Supplies an already constructed App with its four dependencies by taking one value from each
 * stored Provider. The constructor and create only keep the providers. injectMembers does the
 * work, so every injection asks the providers again. The App passed in must be non-null.
 */
package co.brivenia.richmanmarket;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;

import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<FirebaseAuth> mAuthProvider;

  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserDetailDao> userDetailDaoProvider;

  public App_MembersInjector(
      Provider<FirebaseAuth> mAuthProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert mAuthProvider != null;
    this.mAuthProvider = mAuthProvider;
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userDetailDaoProvider != null;
    this.userDetailDaoProvider = userDetailDaoProvider;
  }

  public static MembersInjector<App> create(
      Provider<FirebaseAuth> mAuthProvider,
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider) {
    return new App_MembersInjector(
        mAuthProvider, sessionAppProvider, dataManagerProvider, userDetailDaoProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Fails fast with a clear message instead of a bare NullPointerException at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so each must be visible from this package; if a provider throws
    // midway, the earlier fields stay set and the later ones stay unset.
    instance.mAuth = mAuthProvider.get();
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.userDetailDao = userDetailDaoProvider.get();
  }
}
