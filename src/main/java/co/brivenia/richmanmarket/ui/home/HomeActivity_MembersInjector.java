/*
 * Fills the injectable fields of a HomeActivity from twenty-five Provider objects, which callers
 * pass in through create or the constructor and which this class keeps for its whole life. The
 * providers cover five shared services (session, data manager, user-detail DAO, disposable bag,
 * preferences) and twenty presenters, each typed as a Contract.Presenter over that contract's View
 * and ActivityView. No provider is queried when the injector is built. They are queried only when
 * injectMembers is called on an activity, so one injector can fill any number of HomeActivity
 * instances, each receiving whatever every provider yields at that moment.
 */
package co.brivenia.richmanmarket.ui.home;

import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;
import co.brivenia.richmanmarket.data.prefs.PrefsHelper;
import co.brivenia.richmanmarket.ui.login.ConditionContract;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implementing MembersInjector rather than building the object lets an instance created elsewhere
 * be filled in afterwards. Every field is final and set once in the constructor, so the injector
 * carries no state that changes between calls.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Supplies the session manager; its get() result goes to instance.sessionApp, the first field
   * filled in injectMembers.
   */
  private final Provider<SessionAppManager> sessionAppProvider;

  /**
   * Supplies the DataManager for instance.dataManager; the fragment injector in this package takes
   * a provider of this same type.
   */
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Supplies the UserDetailDao, imported from the data.local.dao package, for the activity's
   * userDetailDao field.
   */
  private final Provider<UserDetailDao> userDetailDaoProvider;

  /**
   * Supplies the CompositeDisposable stored as disposeBag; whether repeated injections share one
   * bag or get a fresh one depends only on how this provider behaves.
   */
  private final Provider<CompositeDisposable> disposeBagProvider;

  /**
   * Supplies the PrefsHelper, the last of the five shared services assigned before the presenters.
   */
  private final Provider<PrefsHelper> prefsHelperProvider;

  /**
   * The presenter providers start here. Each one's generic arguments pin the presenter to its own
   * contract's View and ActivityView, so no two of these twenty fields share a type.
   */
  private final Provider<HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>> mHomePresenterProvider;

  private final Provider<SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>> mSubMenuPresenterProvider;

  private final Provider<ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>> mProductDetailPresenterProvider;

  private final Provider<ChatContract.Presenter<ChatContract.View, ChatContract.ActivityView>> mChatPresenterProvider;

  private final Provider<ChatListContract.Presenter<ChatListContract.View, ChatListContract.ActivityView>> mChatListPresenterProvider;

  private final Provider<AccountContract.Presenter<AccountContract.View, AccountContract.ActivityView>> mAccountPresenterProvider;

  private final Provider<EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>> mEditProfilePresenterProvider;

  private final Provider<ChangePassContract.Presenter<ChangePassContract.View, ChangePassContract.ActivityView>> mChangePassPresenterProvider;

  private final Provider<PackageContract.Presenter<PackageContract.View, PackageContract.ActivityView>> mPackagePresenterProvider;

  private final Provider<FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>> mFavoritePresenterProvider;

  private final Provider<ContactUsContract.Presenter<ContactUsContract.View, ContactUsContract.ActivityView>> mContactUsPresenterProvider;

  private final Provider<DescriptionPackageContract.Presenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>> mDescriptionPackagePresenterProvider;

  private final Provider<AssurePassportContract.Presenter<AssurePassportContract.View, AssurePassportContract.ActivityView>> mAssurePassportPresenterProvider;

  /**
   * Yields an AnnouncementContract presenter, which injectMembers stores in
   * mAnnouncementCustomerPresenter.
   */
  private final Provider<AnnouncementContract.Presenter<AnnouncementContract.View, AnnouncementContract.ActivityView>> mAnnouncementCustomerPresenterProvider;

  /**
   * Despite the Sell name, this provider yields an AddProductContract presenter, and injectMembers
   * stores it in instance.mSellPresenter.
   */
  private final Provider<AddProductContract.Presenter<AddProductContract.View, AddProductContract.ActivityView>> mSellPresenterProvider;

  private final Provider<NotificationListContract.Presenter<NotificationListContract.View, NotificationListContract.ActivityView>> mNotificationPresenterProvider;

  private final Provider<WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> mWebViewPaymentPresenterProvider;

  private final Provider<PackageListContract.Presenter<PackageListContract.View, PackageListContract.ActivityView>> mPackageListPresenterProvider;

  private final Provider<PackageSummaryContract.Presenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>> mPackageSummaryPresenterProvider;

  /**
   * This is the only presenter whose contract comes from the ui.login package, through the
   * ConditionContract import; the other contracts resolve within ui.home without imports.
   */
  private final Provider<ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>> mConditionPresenterProvider;

  /**
   * Stores each provider without calling it, so building the injector creates no dependencies. The
   * parameter order matches create and the field list.
   */
  public HomeActivity_MembersInjector(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>> mHomePresenterProvider,
      Provider<SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>> mSubMenuPresenterProvider,
      Provider<ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>> mProductDetailPresenterProvider,
      Provider<ChatContract.Presenter<ChatContract.View, ChatContract.ActivityView>> mChatPresenterProvider,
      Provider<ChatListContract.Presenter<ChatListContract.View, ChatListContract.ActivityView>> mChatListPresenterProvider,
      Provider<AccountContract.Presenter<AccountContract.View, AccountContract.ActivityView>> mAccountPresenterProvider,
      Provider<EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>> mEditProfilePresenterProvider,
      Provider<ChangePassContract.Presenter<ChangePassContract.View, ChangePassContract.ActivityView>> mChangePassPresenterProvider,
      Provider<PackageContract.Presenter<PackageContract.View, PackageContract.ActivityView>> mPackagePresenterProvider,
      Provider<FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>> mFavoritePresenterProvider,
      Provider<ContactUsContract.Presenter<ContactUsContract.View, ContactUsContract.ActivityView>> mContactUsPresenterProvider,
      Provider<DescriptionPackageContract.Presenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>> mDescriptionPackagePresenterProvider,
      Provider<AssurePassportContract.Presenter<AssurePassportContract.View, AssurePassportContract.ActivityView>> mAssurePassportPresenterProvider,
      Provider<AnnouncementContract.Presenter<AnnouncementContract.View, AnnouncementContract.ActivityView>> mAnnouncementCustomerPresenterProvider,
      Provider<AddProductContract.Presenter<AddProductContract.View, AddProductContract.ActivityView>> mSellPresenterProvider,
      Provider<NotificationListContract.Presenter<NotificationListContract.View, NotificationListContract.ActivityView>> mNotificationPresenterProvider,
      Provider<WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> mWebViewPaymentPresenterProvider,
      Provider<PackageListContract.Presenter<PackageListContract.View, PackageListContract.ActivityView>> mPackageListPresenterProvider,
      Provider<PackageSummaryContract.Presenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>> mPackageSummaryPresenterProvider,
      Provider<ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>> mConditionPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored silently and shows up as a NullPointerException at its get() call inside
    // injectMembers.
    assert sessionAppProvider != null;
    this.sessionAppProvider = sessionAppProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userDetailDaoProvider != null;
    this.userDetailDaoProvider = userDetailDaoProvider;
    assert disposeBagProvider != null;
    this.disposeBagProvider = disposeBagProvider;
    assert prefsHelperProvider != null;
    this.prefsHelperProvider = prefsHelperProvider;
    assert mHomePresenterProvider != null;
    this.mHomePresenterProvider = mHomePresenterProvider;
    assert mSubMenuPresenterProvider != null;
    this.mSubMenuPresenterProvider = mSubMenuPresenterProvider;
    assert mProductDetailPresenterProvider != null;
    this.mProductDetailPresenterProvider = mProductDetailPresenterProvider;
    assert mChatPresenterProvider != null;
    this.mChatPresenterProvider = mChatPresenterProvider;
    assert mChatListPresenterProvider != null;
    this.mChatListPresenterProvider = mChatListPresenterProvider;
    assert mAccountPresenterProvider != null;
    this.mAccountPresenterProvider = mAccountPresenterProvider;
    assert mEditProfilePresenterProvider != null;
    this.mEditProfilePresenterProvider = mEditProfilePresenterProvider;
    assert mChangePassPresenterProvider != null;
    this.mChangePassPresenterProvider = mChangePassPresenterProvider;
    assert mPackagePresenterProvider != null;
    this.mPackagePresenterProvider = mPackagePresenterProvider;
    assert mFavoritePresenterProvider != null;
    this.mFavoritePresenterProvider = mFavoritePresenterProvider;
    assert mContactUsPresenterProvider != null;
    this.mContactUsPresenterProvider = mContactUsPresenterProvider;
    assert mDescriptionPackagePresenterProvider != null;
    this.mDescriptionPackagePresenterProvider = mDescriptionPackagePresenterProvider;
    assert mAssurePassportPresenterProvider != null;
    this.mAssurePassportPresenterProvider = mAssurePassportPresenterProvider;
    assert mAnnouncementCustomerPresenterProvider != null;
    this.mAnnouncementCustomerPresenterProvider = mAnnouncementCustomerPresenterProvider;
    assert mSellPresenterProvider != null;
    this.mSellPresenterProvider = mSellPresenterProvider;
    assert mNotificationPresenterProvider != null;
    this.mNotificationPresenterProvider = mNotificationPresenterProvider;
    assert mWebViewPaymentPresenterProvider != null;
    this.mWebViewPaymentPresenterProvider = mWebViewPaymentPresenterProvider;
    assert mPackageListPresenterProvider != null;
    this.mPackageListPresenterProvider = mPackageListPresenterProvider;
    assert mPackageSummaryPresenterProvider != null;
    this.mPackageSummaryPresenterProvider = mPackageSummaryPresenterProvider;
    assert mConditionPresenterProvider != null;
    this.mConditionPresenterProvider = mConditionPresenterProvider;
  }

  /**
   * Static entry point that forwards all twenty-five providers to the constructor in the same
   * order. Every parameter has a distinct generic type, so passing two providers in swapped
   * positions fails to compile instead of wiring the wrong field.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<SessionAppManager> sessionAppProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<UserDetailDao> userDetailDaoProvider,
      Provider<CompositeDisposable> disposeBagProvider,
      Provider<PrefsHelper> prefsHelperProvider,
      Provider<HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>> mHomePresenterProvider,
      Provider<SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>> mSubMenuPresenterProvider,
      Provider<ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>> mProductDetailPresenterProvider,
      Provider<ChatContract.Presenter<ChatContract.View, ChatContract.ActivityView>> mChatPresenterProvider,
      Provider<ChatListContract.Presenter<ChatListContract.View, ChatListContract.ActivityView>> mChatListPresenterProvider,
      Provider<AccountContract.Presenter<AccountContract.View, AccountContract.ActivityView>> mAccountPresenterProvider,
      Provider<EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>> mEditProfilePresenterProvider,
      Provider<ChangePassContract.Presenter<ChangePassContract.View, ChangePassContract.ActivityView>> mChangePassPresenterProvider,
      Provider<PackageContract.Presenter<PackageContract.View, PackageContract.ActivityView>> mPackagePresenterProvider,
      Provider<FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>> mFavoritePresenterProvider,
      Provider<ContactUsContract.Presenter<ContactUsContract.View, ContactUsContract.ActivityView>> mContactUsPresenterProvider,
      Provider<DescriptionPackageContract.Presenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>> mDescriptionPackagePresenterProvider,
      Provider<AssurePassportContract.Presenter<AssurePassportContract.View, AssurePassportContract.ActivityView>> mAssurePassportPresenterProvider,
      Provider<AnnouncementContract.Presenter<AnnouncementContract.View, AnnouncementContract.ActivityView>> mAnnouncementCustomerPresenterProvider,
      Provider<AddProductContract.Presenter<AddProductContract.View, AddProductContract.ActivityView>> mSellPresenterProvider,
      Provider<NotificationListContract.Presenter<NotificationListContract.View, NotificationListContract.ActivityView>> mNotificationPresenterProvider,
      Provider<WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>> mWebViewPaymentPresenterProvider,
      Provider<PackageListContract.Presenter<PackageListContract.View, PackageListContract.ActivityView>> mPackageListPresenterProvider,
      Provider<PackageSummaryContract.Presenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>> mPackageSummaryPresenterProvider,
      Provider<ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>> mConditionPresenterProvider) {
    // Returns a new injector on every call; two calls with the same providers give two separate
    // injectors that behave identically.
    return new HomeActivity_MembersInjector(
        sessionAppProvider,
        dataManagerProvider,
        userDetailDaoProvider,
        disposeBagProvider,
        prefsHelperProvider,
        mHomePresenterProvider,
        mSubMenuPresenterProvider,
        mProductDetailPresenterProvider,
        mChatPresenterProvider,
        mChatListPresenterProvider,
        mAccountPresenterProvider,
        mEditProfilePresenterProvider,
        mChangePassPresenterProvider,
        mPackagePresenterProvider,
        mFavoritePresenterProvider,
        mContactUsPresenterProvider,
        mDescriptionPackagePresenterProvider,
        mAssurePassportPresenterProvider,
        mAnnouncementCustomerPresenterProvider,
        mSellPresenterProvider,
        mNotificationPresenterProvider,
        mWebViewPaymentPresenterProvider,
        mPackageListPresenterProvider,
        mPackageSummaryPresenterProvider,
        mConditionPresenterProvider);
  }

  /**
   * Fills all twenty-five fields of the given activity in declaration order. Each provider's get()
   * is called exactly once per call.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    // Rejects a null activity before any provider is touched, so a bad call causes no provider
    // side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly rather than through setters, so HomeActivity must declare them
    // non-private in this same package. Making one private, or moving the class, stops this line
    // from compiling.
    instance.sessionApp = sessionAppProvider.get();
    instance.dataManager = dataManagerProvider.get();
    instance.userDetailDao = userDetailDaoProvider.get();
    instance.disposeBag = disposeBagProvider.get();
    instance.prefsHelper = prefsHelperProvider.get();
    // If any get() throws, the fields assigned above it stay set and the ones below stay
    // untouched, leaving the activity partly filled. The exception propagates unchanged to the
    // caller.
    instance.mHomePresenter = mHomePresenterProvider.get();
    instance.mSubMenuPresenter = mSubMenuPresenterProvider.get();
    instance.mProductDetailPresenter = mProductDetailPresenterProvider.get();
    instance.mChatPresenter = mChatPresenterProvider.get();
    instance.mChatListPresenter = mChatListPresenterProvider.get();
    instance.mAccountPresenter = mAccountPresenterProvider.get();
    instance.mEditProfilePresenter = mEditProfilePresenterProvider.get();
    instance.mChangePassPresenter = mChangePassPresenterProvider.get();
    instance.mPackagePresenter = mPackagePresenterProvider.get();
    instance.mFavoritePresenter = mFavoritePresenterProvider.get();
    instance.mContactUsPresenter = mContactUsPresenterProvider.get();
    instance.mDescriptionPackagePresenter = mDescriptionPackagePresenterProvider.get();
    instance.mAssurePassportPresenter = mAssurePassportPresenterProvider.get();
    instance.mAnnouncementCustomerPresenter = mAnnouncementCustomerPresenterProvider.get();
    instance.mSellPresenter = mSellPresenterProvider.get();
    instance.mNotificationPresenter = mNotificationPresenterProvider.get();
    instance.mWebViewPaymentPresenter = mWebViewPaymentPresenterProvider.get();
    instance.mPackageListPresenter = mPackageListPresenterProvider.get();
    instance.mPackageSummaryPresenter = mPackageSummaryPresenterProvider.get();
    // This is the last assignment. Calling injectMembers again on the same activity overwrites
    // every field with a new get() result rather than skipping fields already set.
    instance.mConditionPresenter = mConditionPresenterProvider.get();
  }
}
