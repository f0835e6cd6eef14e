/*
 * Fills four fields of a TemplateActivity, namely sessionApp, dataManager, userDetailDao and
 * mPresenter, each from its own provider kept since construction. The injector is created once,
 * and injectMembers is then called per activity instance. Each call reads one value from every
 * provider, so whether activities share instances depends on how those providers are bound, not on
 * this class.
 */
package co.brivenia.richmanmarket.ui.template;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateActivity_MembersInjector implements MembersInjector<TemplateActivity> {
  @SuppressWarnings("NullableProblems")
  private final Provider<SessionAppManager> sessionAppProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<DataManager> dataManagerProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<UserDetailDao> userDetailDaoProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<TemplateContract.Presenter<
          TemplateContract.View, TemplateContract.ActivityView>>
      mPresenterProvider;

  public TemplateActivity_MembersInjector(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider,
      Provider<TemplateContract.Presenter<
              TemplateContract.View, TemplateContract.ActivityView>>
          mPresenterProvider) {
    // These asserts guard against null providers only when assertions are enabled. Otherwise a
    // null slips through and fails at injection time.
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userDetailDaoProvider != null;
    this.userDetailDaoProvider = userDetailDaoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemplateActivity> create(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider,
      Provider<TemplateContract.Presenter<
              TemplateContract.View, TemplateContract.ActivityView>>
          mPresenterProvider) {
    return new TemplateActivity_MembersInjector(
        sessionAppProvider, dataManagerProvider, userDetailDaoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(TemplateActivity instance) {
    // A null activity is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one after another with no rollback. If a provider throws partway, the
    // fields already assigned keep their new values and the remaining ones keep their old values.
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.userDetailDao = userDetailDaoProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }
}
