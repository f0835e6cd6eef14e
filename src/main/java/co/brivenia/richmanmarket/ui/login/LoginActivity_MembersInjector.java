/*
 * Fills the injectable fields of an already created LoginActivity from twelve providers: four
 * services (session manager, data manager, user detail DAO and a CompositeDisposable) and eight
 * presenters. Each presenter serves one login, registration, password-reset or condition contract.
 * The providers are passed in once, through create() or the constructor, and kept for the
 * injector's lifetime. Each injectMembers() call then asks every provider for a value and writes
 * it straight into the activity's fields. Those fields must therefore stay visible to this package
 * and keep these names and types. The activity itself is never built here.
 */
package co.brivenia.richmanmarket.ui.login;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The activity is the target, not the product: this class never creates a LoginActivity, it only
 * assigns its fields.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SessionAppManager> sessionAppProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<UserDetailDao> userDetailDaoProvider;

  private final Provider<CompositeDisposable> disposeBagProvider;

  /**
   * Each presenter provider is typed to its contract's Presenter interface with that contract's
   * View and ActivityView, so the activity holds only the interface type; the concrete presenter
   * returned is decided where the provider is bound.
   */
  private final Provider<LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>>
      mLoginPresenterProvider;

  private final Provider<
          RegisterVerifyEmailContract.Presenter<
              RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>>
      mRegisterVerifyEmailPresenterProvider;

  private final Provider<
          RegisterOTPEmailContract.Presenter<
              RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>>
      mRegisterOTPEmailPresenterProvider;

  /**
   * Supplies the presenter for the ForgetPassVerifyEmail contract; its value is written to the
   * activity field mRegisterForgetPassVerifyEmailPresenter.
   */
  private final Provider<
          ForgetPassVerifyEmailContract.Presenter<
              ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>>
      mRegisterForgetPassVerifyEmailPresenterProvider;

  /**
   * Supplies the presenter for the ForgetPassVerifyReference contract; the
   * ForgetPassVerifyReferencePresenter factory in this package produces that presenter type when
   * it is bound here.
   */
  private final Provider<
          ForgetPassVerifyReferenceContract.Presenter<
              ForgetPassVerifyReferenceContract.View,
              ForgetPassVerifyReferenceContract.ActivityView>>
      mRegisterForgetPassVerifyReferencePresenterProvider;

  private final Provider<
          RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>>
      mRegisterDetailPresenterProvider;

  private final Provider<
          ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
      mForgetPassPresenterProvider;

  private final Provider<
          ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>>
      mConditionPresenterProvider;

  /**
   * Only stores the twelve references; no provider is called, so no dependency is created until
   * injectMembers() runs.
   */
  public LoginActivity_MembersInjector(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>>
          mLoginPresenterProvider,
      Provider<
              RegisterVerifyEmailContract.Presenter<
                  RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>>
          mRegisterVerifyEmailPresenterProvider,
      Provider<
              RegisterOTPEmailContract.Presenter<
                  RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>>
          mRegisterOTPEmailPresenterProvider,
      Provider<
              ForgetPassVerifyEmailContract.Presenter<
                  ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>>
          mRegisterForgetPassVerifyEmailPresenterProvider,
      Provider<
              ForgetPassVerifyReferenceContract.Presenter<
                  ForgetPassVerifyReferenceContract.View,
                  ForgetPassVerifyReferenceContract.ActivityView>>
          mRegisterForgetPassVerifyReferencePresenterProvider,
      Provider<
              RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>>
          mRegisterDetailPresenterProvider,
      Provider<
              ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
          mForgetPassPresenterProvider,
      Provider<
              ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>>
          mConditionPresenterProvider) {
    // These checks use assert, so they run only with assertions enabled; without them a null
    // provider is kept and surfaces as a NullPointerException at its get() call during injection.
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userDetailDaoProvider != null;
    this.userDetailDaoProvider = userDetailDaoProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert mLoginPresenterProvider != null;
    this.mLoginPresenterProvider = mLoginPresenterProvider;
    assert mRegisterVerifyEmailPresenterProvider != null;
    this.mRegisterVerifyEmailPresenterProvider = mRegisterVerifyEmailPresenterProvider;
    assert mRegisterOTPEmailPresenterProvider != null;
    this.mRegisterOTPEmailPresenterProvider = mRegisterOTPEmailPresenterProvider;
    assert mRegisterForgetPassVerifyEmailPresenterProvider != null;
    this.mRegisterForgetPassVerifyEmailPresenterProvider =
        mRegisterForgetPassVerifyEmailPresenterProvider;
    assert mRegisterForgetPassVerifyReferencePresenterProvider != null;
    this.mRegisterForgetPassVerifyReferencePresenterProvider =
        mRegisterForgetPassVerifyReferencePresenterProvider;
    assert mRegisterDetailPresenterProvider != null;
    this.mRegisterDetailPresenterProvider = mRegisterDetailPresenterProvider;
    assert mForgetPassPresenterProvider != null;
    this.mForgetPassPresenterProvider = mForgetPassPresenterProvider;
    assert mConditionPresenterProvider != null;
    this.mConditionPresenterProvider = mConditionPresenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The explicit check fails before any provider is called, so a null activity never triggers
    // creation of dependencies that would be thrown away.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order with one get() per field. If a provider throws partway,
    // the fields above it are already assigned and the ones below keep their previous values.
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.userDetailDao = userDetailDaoProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    // Every injectMembers() call queries the presenter providers again, so injecting the same
    // activity twice replaces all eight presenter fields with whatever the providers return at
    // that moment.
    instance.mLoginPresenter = mLoginPresenterProvider.get();
    instance.mRegisterVerifyEmailPresenter = mRegisterVerifyEmailPresenterProvider.get();
    instance.mRegisterOTPEmailPresenter = mRegisterOTPEmailPresenterProvider.get();
    instance.mRegisterForgetPassVerifyEmailPresenter =
        mRegisterForgetPassVerifyEmailPresenterProvider.get();
    instance.mRegisterForgetPassVerifyReferencePresenter =
        mRegisterForgetPassVerifyReferencePresenterProvider.get();
    instance.mRegisterDetailPresenter = mRegisterDetailPresenterProvider.get();
    instance.mForgetPassPresenter = mForgetPassPresenterProvider.get();
    instance.mConditionPresenter = mConditionPresenterProvider.get();
  }

  /**
   * Forwards to the constructor in the same argument order and returns the result typed as
   * MembersInjector<LoginActivity>, so callers depend only on the interface.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>>
          mLoginPresenterProvider,
      Provider<
              RegisterVerifyEmailContract.Presenter<
                  RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>>
          mRegisterVerifyEmailPresenterProvider,
      Provider<
              RegisterOTPEmailContract.Presenter<
                  RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>>
          mRegisterOTPEmailPresenterProvider,
      Provider<
              ForgetPassVerifyEmailContract.Presenter<
                  ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>>
          mRegisterForgetPassVerifyEmailPresenterProvider,
      Provider<
              ForgetPassVerifyReferenceContract.Presenter<
                  ForgetPassVerifyReferenceContract.View,
                  ForgetPassVerifyReferenceContract.ActivityView>>
          mRegisterForgetPassVerifyReferencePresenterProvider,
      Provider<
              RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>>
          mRegisterDetailPresenterProvider,
      Provider<
              ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
          mForgetPassPresenterProvider,
      Provider<
              ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>>
          mConditionPresenterProvider) {
    return new LoginActivity_MembersInjector(
        sessionAppProvider,
        dataManagerProvider,
        userDetailDaoProvider,
        disposeBagProvider,
        mLoginPresenterProvider,
        mRegisterVerifyEmailPresenterProvider,
        mRegisterOTPEmailPresenterProvider,
        mRegisterForgetPassVerifyEmailPresenterProvider,
        mRegisterForgetPassVerifyReferencePresenterProvider,
        mRegisterDetailPresenterProvider,
        mForgetPassPresenterProvider,
        mConditionPresenterProvider);
  }
}
