/*
 * Wires the activity-level object graph: the builder takes an ActivityModule and an AppComponent,
 * the constructor links a chain of providers, and each inject overload hands a screen to a members
 * injector that fills its fields. Shared services such as the session manager, data manager, user
 * DAO, prefs, chat helper and Firebase auth are fetched from the AppComponent on each request.
 * Each screen's presenter is built by its factory, passed through an ActivityModule method and
 * cached by DoubleCheck, so an activity and its fragments injected from one component instance
 * receive the same presenter object. Every provider is linked in initialize and then initialize2,
 * both run by the constructor, so the graph is complete before any inject call.
 */
package co.brivenia.richmanmarket.di.component;

import co.brivenia.richmanmarket.chat.ChatHelper;
import co.brivenia.richmanmarket.data.DataManager;
import co.brivenia.richmanmarket.data.SessionAppManager;
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao;
import co.brivenia.richmanmarket.data.prefs.PrefsHelper;
import co.brivenia.richmanmarket.di.module.ActivityModule;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideAccountFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideAddProductFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideAnnouncementFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideChangePassFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideChatFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideChatListFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideConditionFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideContactUsFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideDescriptionPackageFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideEditProfileFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideFavoriteFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideForgetPassFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideForgetPassVerifiEmailFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideForgetPassVerifiReferenceFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideHomeFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideLoginFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideNotificationFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvidePackageFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvidePackageListFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvidePackageSummaryFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvidePremiumCustomerFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideProductDetailFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideRegisterDetailFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideRegisterOTPEmailFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideRegisterVerifyEmailFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideSubMenuFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideTemplatePresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideTemplateSecondPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideVideoFragmentPresenterFactory;
import co.brivenia.richmanmarket.di.module.ActivityModule_ProvideWebViewPaymentFragmentPresenterFactory;
import co.brivenia.richmanmarket.notification.MyFireBaseInstanceIDService;
import co.brivenia.richmanmarket.ui.home.AccountContract;
import co.brivenia.richmanmarket.ui.home.AccountFragment;
import co.brivenia.richmanmarket.ui.home.AccountFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.AccountPresenter;
import co.brivenia.richmanmarket.ui.home.AccountPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.AddProductContract;
import co.brivenia.richmanmarket.ui.home.AddProductFragment;
import co.brivenia.richmanmarket.ui.home.AddProductFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.AddProductPresenter;
import co.brivenia.richmanmarket.ui.home.AddProductPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.AnnouncementContract;
import co.brivenia.richmanmarket.ui.home.AnnouncementFragment;
import co.brivenia.richmanmarket.ui.home.AnnouncementFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.AnnouncementPresenter;
import co.brivenia.richmanmarket.ui.home.AnnouncementPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.AssurePassportContract;
import co.brivenia.richmanmarket.ui.home.AssurePassportFragment;
import co.brivenia.richmanmarket.ui.home.AssurePassportFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.AssurePassportPresenter;
import co.brivenia.richmanmarket.ui.home.AssurePassportPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.ChangePassContract;
import co.brivenia.richmanmarket.ui.home.ChangePassFragment;
import co.brivenia.richmanmarket.ui.home.ChangePassFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.ChangePassPresenter;
import co.brivenia.richmanmarket.ui.home.ChangePassPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.ChatContract;
import co.brivenia.richmanmarket.ui.home.ChatFragment;
import co.brivenia.richmanmarket.ui.home.ChatFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.ChatListContract;
import co.brivenia.richmanmarket.ui.home.ChatListFragment;
import co.brivenia.richmanmarket.ui.home.ChatListFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.ChatListPresenter;
import co.brivenia.richmanmarket.ui.home.ChatListPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.ChatPresenter;
import co.brivenia.richmanmarket.ui.home.ChatPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.ContactUsContract;
import co.brivenia.richmanmarket.ui.home.ContactUsFragment;
import co.brivenia.richmanmarket.ui.home.ContactUsFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.ContactUsPresenter;
import co.brivenia.richmanmarket.ui.home.ContactUsPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.DescriptionPackageContract;
import co.brivenia.richmanmarket.ui.home.DescriptionPackageFragment;
import co.brivenia.richmanmarket.ui.home.DescriptionPackageFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.DescriptionPackagePresenter;
import co.brivenia.richmanmarket.ui.home.DescriptionPackagePresenter_Factory;
import co.brivenia.richmanmarket.ui.home.EditProfileContract;
import co.brivenia.richmanmarket.ui.home.EditProfileFragment;
import co.brivenia.richmanmarket.ui.home.EditProfileFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.EditProfilePresenter;
import co.brivenia.richmanmarket.ui.home.EditProfilePresenter_Factory;
import co.brivenia.richmanmarket.ui.home.FavoriteContract;
import co.brivenia.richmanmarket.ui.home.FavoriteFragment;
import co.brivenia.richmanmarket.ui.home.FavoriteFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.FavoritePresenter;
import co.brivenia.richmanmarket.ui.home.FavoritePresenter_Factory;
import co.brivenia.richmanmarket.ui.home.HomeActivity;
import co.brivenia.richmanmarket.ui.home.HomeActivity_MembersInjector;
import co.brivenia.richmanmarket.ui.home.HomeContract;
import co.brivenia.richmanmarket.ui.home.HomeFragment;
import co.brivenia.richmanmarket.ui.home.HomeFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.HomePresenter;
import co.brivenia.richmanmarket.ui.home.HomePresenter_Factory;
import co.brivenia.richmanmarket.ui.home.NotificationListContract;
import co.brivenia.richmanmarket.ui.home.NotificationListFragment;
import co.brivenia.richmanmarket.ui.home.NotificationListFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.NotificationListPresenter;
import co.brivenia.richmanmarket.ui.home.NotificationListPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.PackageContract;
import co.brivenia.richmanmarket.ui.home.PackageFragment;
import co.brivenia.richmanmarket.ui.home.PackageFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.PackageListContract;
import co.brivenia.richmanmarket.ui.home.PackageListFragment;
import co.brivenia.richmanmarket.ui.home.PackageListFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.PackageListPresenter;
import co.brivenia.richmanmarket.ui.home.PackageListPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.PackagePresenter;
import co.brivenia.richmanmarket.ui.home.PackagePresenter_Factory;
import co.brivenia.richmanmarket.ui.home.PackageSummaryContract;
import co.brivenia.richmanmarket.ui.home.PackageSummaryFragment;
import co.brivenia.richmanmarket.ui.home.PackageSummaryFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.PackageSummaryPresenter;
import co.brivenia.richmanmarket.ui.home.PackageSummaryPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.ProductDetailContract;
import co.brivenia.richmanmarket.ui.home.ProductDetailFragment;
import co.brivenia.richmanmarket.ui.home.ProductDetailFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.ProductDetailPresenter;
import co.brivenia.richmanmarket.ui.home.ProductDetailPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.SubMenuContract;
import co.brivenia.richmanmarket.ui.home.SubMenuFragment;
import co.brivenia.richmanmarket.ui.home.SubMenuFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.SubMenuPresenter;
import co.brivenia.richmanmarket.ui.home.SubMenuPresenter_Factory;
import co.brivenia.richmanmarket.ui.home.WebViewPaymentContract;
import co.brivenia.richmanmarket.ui.home.WebViewPaymentFragment;
import co.brivenia.richmanmarket.ui.home.WebViewPaymentFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.home.WebViewPaymentPresenter;
import co.brivenia.richmanmarket.ui.home.WebViewPaymentPresenter_Factory;
import co.brivenia.richmanmarket.ui.intro.IntroActivity;
import co.brivenia.richmanmarket.ui.intro.IntroActivity_MembersInjector;
import co.brivenia.richmanmarket.ui.intro.VideoContract;
import co.brivenia.richmanmarket.ui.intro.VideoFragment;
import co.brivenia.richmanmarket.ui.intro.VideoFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.intro.VideoPresenter;
import co.brivenia.richmanmarket.ui.intro.VideoPresenter_Factory;
import co.brivenia.richmanmarket.ui.login.ConditionContract;
import co.brivenia.richmanmarket.ui.login.ConditionFragment;
import co.brivenia.richmanmarket.ui.login.ConditionFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.login.ConditionPresenter;
import co.brivenia.richmanmarket.ui.login.ConditionPresenter_Factory;
import co.brivenia.richmanmarket.ui.login.ForgetPassContract;
import co.brivenia.richmanmarket.ui.login.ForgetPassFragment;
import co.brivenia.richmanmarket.ui.login.ForgetPassFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.login.ForgetPassPresenter;
import co.brivenia.richmanmarket.ui.login.ForgetPassPresenter_Factory;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailContract;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailFragment;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailPresenter;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailPresenter_Factory;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferenceContract;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferenceFragment;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferenceFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferencePresenter;
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferencePresenter_Factory;
import co.brivenia.richmanmarket.ui.login.LoginActivity;
import co.brivenia.richmanmarket.ui.login.LoginActivity_MembersInjector;
import co.brivenia.richmanmarket.ui.login.LoginContract;
import co.brivenia.richmanmarket.ui.login.LoginFragment;
import co.brivenia.richmanmarket.ui.login.LoginFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.login.LoginPresenter;
import co.brivenia.richmanmarket.ui.login.LoginPresenter_Factory;
import co.brivenia.richmanmarket.ui.login.RegisterDetailContract;
import co.brivenia.richmanmarket.ui.login.RegisterDetailFragment;
import co.brivenia.richmanmarket.ui.login.RegisterDetailFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.login.RegisterDetailPresenter;
import co.brivenia.richmanmarket.ui.login.RegisterDetailPresenter_Factory;
import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailContract;
import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailFragment;
import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailPresenter;
import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailPresenter_Factory;
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailContract;
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailFragment;
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailPresenter;
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailPresenter_Factory;
import co.brivenia.richmanmarket.ui.template.TemplateActivity;
import co.brivenia.richmanmarket.ui.template.TemplateActivity_MembersInjector;
import co.brivenia.richmanmarket.ui.template.TemplateContract;
import co.brivenia.richmanmarket.ui.template.TemplateFragment;
import co.brivenia.richmanmarket.ui.template.TemplateFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.template.TemplateSecondContract;
import co.brivenia.richmanmarket.ui.template.TemplateSecondFragment;
import co.brivenia.richmanmarket.ui.template.TemplateSecondFragment_MembersInjector;
import co.brivenia.richmanmarket.ui.template.TemplateSecondPresenter;
import co.brivenia.richmanmarket.ui.template.TemplateSecondPresenter_Factory;

import com.application.library.kotlin.ui.template.TemplatePresenter;
import com.application.library.kotlin.ui.template.TemplatePresenter_Factory;
import com.google.firebase.auth.FirebaseAuth;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by holding one provider or members injector per binding. Instances
 * come only from Builder.build(). Every field below is assigned once, during construction, and is
 * not reassigned afterwards, so the caches inside the DoubleCheck providers last exactly as long
 * as this component object does.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Fixed to true by the static initializer, which makes the null check on the builder in the
   * constructor a no-op; build() has already rejected a missing module or app component before the
   * constructor runs.
   */
  private static final boolean assertionsOff;

  /**
   * Adapter over AppComponent.sessionAppManager(); it keeps no cache, so each get() asks the
   * AppComponent again. It is handed to every presenter factory and to many members injectors, so
   * whether they all see one SessionAppManager is decided by how the AppComponent supplies it.
   */
  private Provider<SessionAppManager> sessionAppManagerProvider;

  /**
   * Adapter over AppComponent.dataManager(), re-queried on each get(). Like the session provider,
   * it goes into every presenter factory and into most screen injectors, so object identity is the
   * AppComponent's choice, not this class's.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Adapter over AppComponent.userDetailDao(). It is read only by the four activity injectors
   * (intro, home, login and template); no fragment or presenter in this graph receives the DAO.
   */
  private Provider<UserDetailDao> userDetailDaoProvider;

  /**
   * Module factory for CompositeDisposable that is not wrapped in DoubleCheck, so each get() calls
   * the ActivityModule method again. Whether a presenter and its fragment end up holding one
   * shared CompositeDisposable or separate ones therefore follows from what that module method
   * returns on each call.
   */
  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Unscoped presenter factory: each get() builds a new VideoPresenter from the disposable, data
   * manager and session providers. It is read only as the argument of the module factory below, so
   * in practice it runs once per component, on the first demand for the cached provider.
   */
  private Provider<VideoPresenter<VideoContract.View, VideoContract.ActivityView>>
      videoPresenterProvider;

  /**
   * Cached provider of the video presenter, typed as the contract interface. Both IntroActivity
   * and VideoFragment are injected from it, so within one component they share one presenter
   * instance.
   */
  private Provider<VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>>
      provideVideoFragmentPresenterProvider;

  /**
   * Fills an IntroActivity's fields with the session manager, data manager, user DAO and the
   * cached video presenter.
   */
  private MembersInjector<IntroActivity> introActivityMembersInjector;

  /**
   * Fills a VideoFragment with the cached video presenter and the session manager.
   */
  private MembersInjector<VideoFragment> videoFragmentMembersInjector;

  /**
   * Adapter over AppComponent.prefsHelper(). The home activity injector is its only reader in this
   * graph.
   */
  private Provider<PrefsHelper> prefsHelperProvider;

  /**
   * Unscoped factory for the home presenter; like the other raw presenter factories, it is read
   * only through the cached contract provider on the next field.
   */
  private Provider<HomePresenter<HomeContract.View, HomeContract.ActivityView>> homePresenterProvider;

  /**
   * Cached home presenter shared by HomeActivity and HomeFragment when both are injected from this
   * component.
   */
  private Provider<HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView>>
      provideHomeFragmentPresenterProvider;

  /**
   * Unscoped sub-menu presenter factory feeding the cached provider below.
   */
  private Provider<SubMenuPresenter<SubMenuContract.View, SubMenuContract.ActivityView>> subMenuPresenterProvider;

  /**
   * Cached sub-menu presenter, handed to HomeActivity and to SubMenuFragment.
   */
  private Provider<SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView>>
      provideSubMenuFragmentPresenterProvider;

  /**
   * Unscoped product detail presenter factory.
   */
  private Provider<ProductDetailPresenter<ProductDetailContract.View, ProductDetailContract.ActivityView>> productDetailPresenterProvider;

  /**
   * Cached product detail presenter, shared by HomeActivity and ProductDetailFragment.
   */
  private Provider<ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView>>
      provideProductDetailFragmentPresenterProvider;

  /**
   * Unscoped chat presenter factory.
   */
  private Provider<ChatPresenter<ChatContract.View, ChatContract.ActivityView>> chatPresenterProvider;

  /**
   * Cached chat presenter, shared by HomeActivity and ChatFragment.
   */
  private Provider<ChatContract.Presenter<ChatContract.View, ChatContract.ActivityView>>
      provideChatFragmentPresenterProvider;

  /**
   * Unscoped chat list presenter factory.
   */
  private Provider<ChatListPresenter<ChatListContract.View, ChatListContract.ActivityView>> chatListPresenterProvider;

  /**
   * Cached chat list presenter, shared by HomeActivity and ChatListFragment.
   */
  private Provider<ChatListContract.Presenter<ChatListContract.View, ChatListContract.ActivityView>>
      provideChatListFragmentPresenterProvider;

  /**
   * Unscoped account presenter factory.
   */
  private Provider<AccountPresenter<AccountContract.View, AccountContract.ActivityView>> accountPresenterProvider;

  /**
   * Cached account presenter, shared by HomeActivity and AccountFragment.
   */
  private Provider<AccountContract.Presenter<AccountContract.View, AccountContract.ActivityView>>
      provideAccountFragmentPresenterProvider;

  /**
   * Unscoped edit-profile presenter factory.
   */
  private Provider<EditProfilePresenter<EditProfileContract.View, EditProfileContract.ActivityView>> editProfilePresenterProvider;

  /**
   * Cached edit-profile presenter, shared by HomeActivity and EditProfileFragment.
   */
  private Provider<EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView>>
      provideEditProfileFragmentPresenterProvider;

  /**
   * Unscoped change-password presenter factory.
   */
  private Provider<ChangePassPresenter<ChangePassContract.View, ChangePassContract.ActivityView>> changePassPresenterProvider;

  /**
   * Cached change-password presenter, shared by HomeActivity and ChangePassFragment.
   */
  private Provider<ChangePassContract.Presenter<ChangePassContract.View, ChangePassContract.ActivityView>>
      provideChangePassFragmentPresenterProvider;

  /**
   * Unscoped package presenter factory.
   */
  private Provider<PackagePresenter<PackageContract.View, PackageContract.ActivityView>> packagePresenterProvider;

  /**
   * Cached package presenter, shared by HomeActivity and PackageFragment.
   */
  private Provider<PackageContract.Presenter<PackageContract.View, PackageContract.ActivityView>>
      providePackageFragmentPresenterProvider;

  /**
   * Unscoped favorite presenter factory.
   */
  private Provider<FavoritePresenter<FavoriteContract.View, FavoriteContract.ActivityView>> favoritePresenterProvider;

  /**
   * Cached favorite presenter, shared by HomeActivity and FavoriteFragment.
   */
  private Provider<FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView>>
      provideFavoriteFragmentPresenterProvider;

  /**
   * Unscoped contact-us presenter factory.
   */
  private Provider<ContactUsPresenter<ContactUsContract.View, ContactUsContract.ActivityView>> contactUsPresenterProvider;

  /**
   * Cached contact-us presenter, shared by HomeActivity and ContactUsFragment.
   */
  private Provider<ContactUsContract.Presenter<ContactUsContract.View, ContactUsContract.ActivityView>>
      provideContactUsFragmentPresenterProvider;

  /**
   * Unscoped description-package presenter factory.
   */
  private Provider<DescriptionPackagePresenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>> descriptionPackagePresenterProvider;

  /**
   * Cached description-package presenter, shared by HomeActivity and DescriptionPackageFragment.
   */
  private Provider<DescriptionPackageContract.Presenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>>
      provideDescriptionPackageFragmentPresenterProvider;

  /**
   * Unscoped factory for the AssurePassport presenter.
   */
  private Provider<AssurePassportPresenter<AssurePassportContract.View, AssurePassportContract.ActivityView>> assurePassportPresenterProvider;

  /**
   * Despite its name, this cached provider wraps the AssurePassport presenter factory; it is the
   * value given to AssurePassportFragment and to HomeActivity, so renaming either side must keep
   * these two consumers pointing at one provider.
   */
  private Provider<AssurePassportContract.Presenter<AssurePassportContract.View, AssurePassportContract.ActivityView>>
      providePremiumCustomerFragmentPresenterProvider;

  /**
   * Unscoped announcement presenter factory.
   */
  private Provider<AnnouncementPresenter<AnnouncementContract.View, AnnouncementContract.ActivityView>> announcementPresenterProvider;

  /**
   * Cached announcement presenter, shared by HomeActivity and AnnouncementFragment.
   */
  private Provider<AnnouncementContract.Presenter<AnnouncementContract.View, AnnouncementContract.ActivityView>>
      provideAnnouncementFragmentPresenterProvider;

  /**
   * Unscoped add-product presenter factory.
   */
  private Provider<AddProductPresenter<AddProductContract.View, AddProductContract.ActivityView>> addProductPresenterProvider;

  /**
   * Cached add-product presenter, shared by HomeActivity and AddProductFragment; it is set in
   * initialize but first read at the very end of initialize2.
   */
  private Provider<AddProductContract.Presenter<AddProductContract.View, AddProductContract.ActivityView>>
      provideAddProductFragmentPresenterProvider;

  /**
   * Unscoped notification list presenter factory.
   */
  private Provider<NotificationListPresenter<NotificationListContract.View, NotificationListContract.ActivityView>>
      notificationListPresenterProvider;

  /**
   * Cached notification list presenter, shared by HomeActivity and NotificationListFragment.
   */
  private Provider<NotificationListContract.Presenter<NotificationListContract.View, NotificationListContract.ActivityView>>
      provideNotificationFragmentPresenterProvider;

  /**
   * Unscoped web-view payment presenter factory.
   */
  private Provider<WebViewPaymentPresenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>>
      webViewPaymentPresenterProvider;

  /**
   * Cached web-view payment presenter, shared by HomeActivity and WebViewPaymentFragment.
   */
  private Provider<WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>>
      provideWebViewPaymentFragmentPresenterProvider;

  /**
   * Unscoped package list presenter factory.
   */
  private Provider<PackageListPresenter<PackageListContract.View, PackageListContract.ActivityView>> packageListPresenterProvider;

  /**
   * Cached package list presenter, shared by HomeActivity and PackageListFragment.
   */
  private Provider<PackageListContract.Presenter<PackageListContract.View, PackageListContract.ActivityView>>
      providePackageListFragmentPresenterProvider;

  /**
   * Unscoped package summary presenter factory.
   */
  private Provider<PackageSummaryPresenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>>
      packageSummaryPresenterProvider;

  /**
   * Cached package summary presenter, shared by HomeActivity and PackageSummaryFragment.
   */
  private Provider<PackageSummaryContract.Presenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>>
      providePackageSummaryFragmentPresenterProvider;

  /**
   * Unscoped condition presenter factory.
   */
  private Provider<ConditionPresenter<ConditionContract.View, ConditionContract.ActivityView>>
      conditionPresenterProvider;

  /**
   * Cached condition presenter with three readers: HomeActivity, LoginActivity and
   * ConditionFragment. All three get the same ConditionPresenter if injected from one component,
   * so state left in it by one screen is visible to the others.
   */
  private Provider<ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>>
      provideConditionFragmentPresenterProvider;

  /**
   * Fills a HomeActivity with the shared services plus the cached presenter of each home fragment
   * and of the condition screen, so the activity holds the same presenter objects its fragments
   * will receive.
   */
  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  /**
   * Adapter over AppComponent.chatHelper(); its readers are the chat, chat list and notification
   * list fragment injectors.
   */
  private Provider<ChatHelper> chatHelperProvider;

  private MembersInjector<ChatFragment> chatFragmentMembersInjector;

  private MembersInjector<ChatListFragment> chatListFragmentMembersInjector;

  private MembersInjector<SubMenuFragment> subMenuFragmentMembersInjector;

  /**
   * Fills a ProductDetailFragment with its cached presenter, the data and session managers and a
   * disposable container.
   */
  private MembersInjector<ProductDetailFragment> productDetailFragmentMembersInjector;

  /**
   * Unscoped login presenter factory; it is built in initialize even though its consumers are
   * linked in initialize2.
   */
  private Provider<LoginPresenter<LoginContract.View, LoginContract.ActivityView>> loginPresenterProvider;

  /**
   * Cached login presenter, shared by LoginActivity and LoginFragment.
   */
  private Provider<LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>>
      provideLoginFragmentPresenterProvider;

  /**
   * Unscoped register-verify-email presenter factory.
   */
  private Provider<RegisterVerifyEmailPresenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>> registerVerifyEmailPresenterProvider;

  /**
   * Cached register-verify-email presenter, shared by LoginActivity and
   * RegisterVerifyEmailFragment.
   */
  private Provider<RegisterVerifyEmailContract.Presenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>>
      provideRegisterVerifyEmailFragmentPresenterProvider;

  /**
   * Unscoped register OTP presenter factory.
   */
  private Provider<RegisterOTPEmailPresenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>> registerOTPEmailPresenterProvider;

  /**
   * Cached register OTP presenter, shared by LoginActivity and RegisterOTPEmailFragment.
   */
  private Provider<RegisterOTPEmailContract.Presenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>>
      provideRegisterOTPEmailFragmentPresenterProvider;

  /**
   * Unscoped forget-password email verification presenter factory.
   */
  private Provider<ForgetPassVerifyEmailPresenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>> forgetPassVerifyEmailPresenterProvider;

  /**
   * Cached provider whose name uses the module method's spelling; it feeds LoginActivity and
   * ForgetPassVerifyEmailFragment.
   */
  private Provider<ForgetPassVerifyEmailContract.Presenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>>
      provideForgetPassVerifiEmailFragmentPresenterProvider;

  /**
   * Unscoped forget-password reference verification presenter factory.
   */
  private Provider<ForgetPassVerifyReferencePresenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>> forgetPassVerifyReferencePresenterProvider;

  /**
   * Cached provider, named after the module method, that feeds LoginActivity and
   * ForgetPassVerifyReferenceFragment.
   */
  private Provider<ForgetPassVerifyReferenceContract.Presenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>>
      provideForgetPassVerifiReferenceFragmentPresenterProvider;

  /**
   * Unscoped register detail presenter factory.
   */
  private Provider<RegisterDetailPresenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>> registerDetailPresenterProvider;

  /**
   * Cached register detail presenter, shared by LoginActivity and RegisterDetailFragment.
   */
  private Provider<RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>>
      provideRegisterDetailFragmentPresenterProvider;

  /**
   * Unscoped forget-password presenter factory.
   */
  private Provider<ForgetPassPresenter<ForgetPassContract.View, ForgetPassContract.ActivityView>> forgetPassPresenterProvider;

  /**
   * Cached forget-password presenter, shared by LoginActivity and ForgetPassFragment.
   */
  private Provider<ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
      provideForgetPassFragmentPresenterProvider;

  /**
   * Fills a LoginActivity with the shared services and every cached presenter of the login flow,
   * including the condition presenter that the home graph also uses.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<ForgetPassVerifyEmailFragment>
      forgetPassVerifyEmailFragmentMembersInjector;

  private MembersInjector<ForgetPassVerifyReferenceFragment>
      forgetPassVerifyReferenceFragmentMembersInjector;

  private MembersInjector<RegisterVerifyEmailFragment> registerVerifyEmailFragmentMembersInjector;

  private MembersInjector<RegisterOTPEmailFragment> registerOTPEmailFragmentMembersInjector;

  private MembersInjector<RegisterDetailFragment> registerDetailFragmentMembersInjector;

  private MembersInjector<ForgetPassFragment> forgetPassFragmentMembersInjector;

  private MembersInjector<ConditionFragment> conditionFragmentMembersInjector;

  private MembersInjector<AccountFragment> accountFragmentMembersInjector;

  private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;

  private MembersInjector<ChangePassFragment> changePassFragmentMembersInjector;

  private MembersInjector<PackageFragment> packageFragmentMembersInjector;

  private MembersInjector<PackageListFragment> packageListFragmentMembersInjector;

  private MembersInjector<PackageSummaryFragment> packageSummaryFragmentMembersInjector;

  private MembersInjector<FavoriteFragment> favoriteFragmentMembersInjector;

  private MembersInjector<ContactUsFragment> contactUsFragmentMembersInjector;

  private MembersInjector<DescriptionPackageFragment> descriptionPackageFragmentMembersInjector;

  private MembersInjector<AssurePassportFragment> assurePassportFragmentMembersInjector;

  private MembersInjector<AnnouncementFragment> announcementFragmentMembersInjector;

  private MembersInjector<AddProductFragment> addProductFragmentMembersInjector;

  private MembersInjector<NotificationListFragment> notificationListFragmentMembersInjector;

  private MembersInjector<WebViewPaymentFragment> webViewPaymentFragmentMembersInjector;

  /**
   * Adapter over AppComponent.firebaseAuth(); only the login and register detail fragment
   * injectors read it.
   */
  private Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Unscoped factory for the template presenter type, which lives in a library package rather than
   * in this app's ui packages.
   */
  private Provider<TemplatePresenter<TemplateContract.View, TemplateContract.ActivityView>>
      templatePresenterProvider;

  /**
   * Cached template presenter, shared by TemplateActivity and TemplateFragment.
   */
  private Provider<TemplateContract.Presenter<TemplateContract.View, TemplateContract.ActivityView>>
      provideTemplatePresenterProvider;

  private MembersInjector<TemplateActivity> templateActivityMembersInjector;

  private MembersInjector<TemplateFragment> templateFragmentMembersInjector;

  /**
   * Unscoped second template presenter factory.
   */
  private Provider<TemplateSecondPresenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView>>
      templateSecondPresenterProvider;

  /**
   * Cached second template presenter; TemplateSecondFragment is its only reader, so
   * TemplateActivity does not receive it.
   */
  private Provider<TemplateSecondContract.Presenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView>>
      provideTemplateSecondPresenterProvider;

  private MembersInjector<TemplateSecondFragment> templateSecondFragmentMembersInjector;

  /**
   * Builds the whole provider graph eagerly but creates no presenter yet; presenters appear lazily
   * on the first get() of each cached provider, which happens when a screen is injected.
   */
  private DaggerActivityComponent(Builder builder) {
    // Because assertionsOff is always true, this branch never throws; a null builder cannot arrive
    // anyway, since the constructor is private and build() passes itself.
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    // Must run before initialize2: the second half reads providers set here, such as the
    // disposable, data and session providers, the chat helper, and the login, condition and
    // add-product presenters. Swapping the two calls would hand null providers to those factories
    // and injectors.
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Each call returns a fresh Builder; each component built from one has its own DoubleCheck
   * caches, so presenters are never shared across component instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Links the first half of the graph. Within this method every provider is assigned before it is
   * passed on, starting with the AppComponent adapters and the disposable factory that all
   * presenter factories depend on.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The AppComponent adapters come first because every presenter factory below takes the session
    // and data providers as arguments.
    this.sessionAppManagerProvider = new AppComponentSessionAppManagerProvider(
        builder.appComponent);
    this.dataManagerProvider = new AppComponentDataManagerProvider(builder.appComponent);
    this.userDetailDaoProvider = new AppComponentUserDetailDaoProvider(builder.appComponent);
    // The module instance is captured here; later calls on the provider reuse this same
    // ActivityModule object.
    this.provideCompositeDisposableProvider =
        ActivityModule_ProvideCompositeDisposableFactory.create(builder.activityModule);
    // The no-op members injector means the new presenter gets no field injection after
    // construction; the disposable, data manager and session providers are its only inputs from
    // this graph.
    this.videoPresenterProvider =
        VideoPresenter_Factory.create(
            MembersInjectors.<VideoPresenter<VideoContract.View, VideoContract.ActivityView>>
                noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // DoubleCheck makes the first get() call the module method with a freshly built presenter and
    // caches the result; every later get() returns that object, with locking so two threads cannot
    // create two presenters.
    this.provideVideoFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideVideoFragmentPresenterFactory.create(
                builder.activityModule, videoPresenterProvider));
    // The injector keeps the cached provider, not a presenter, so the presenter is created only
    // when an IntroActivity is actually injected.
    this.introActivityMembersInjector =
        IntroActivity_MembersInjector.create(
            sessionAppManagerProvider, dataManagerProvider, userDetailDaoProvider,
            provideVideoFragmentPresenterProvider);
    // Receives the same cached provider as the intro activity injector. Example: injecting
    // IntroActivity first creates the presenter; injecting VideoFragment afterwards reuses it
    // rather than building a second one.
    this.videoFragmentMembersInjector =
        VideoFragment_MembersInjector.create(
            provideVideoFragmentPresenterProvider, sessionAppManagerProvider);
    // Assigned just before the home activity injector, its only reader.
    this.prefsHelperProvider = new AppComponentPrefsHelperProvider(builder.appComponent);
    // Same pattern as the video presenter: new object per get(), no field injection, fed by the
    // disposable, data and session providers.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter<HomeContract.View, HomeContract.ActivityView>>noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Caching here ties HomeActivity and HomeFragment to one home presenter per component.
    this.provideHomeFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHomeFragmentPresenterFactory.create(
                builder.activityModule, homePresenterProvider));
    // The sub-menu presenter takes the same three inputs as the other presenters in this graph.
    this.subMenuPresenterProvider =
        SubMenuPresenter_Factory.create(
            MembersInjectors
                .<SubMenuPresenter<SubMenuContract.View, SubMenuContract.ActivityView>>noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Cached so that HomeActivity and SubMenuFragment share one sub-menu presenter.
    this.provideSubMenuFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSubMenuFragmentPresenterFactory.create(
                builder.activityModule, subMenuPresenterProvider));
    // Unscoped; reached only through the cached provider assigned next.
    this.productDetailPresenterProvider =
        ProductDetailPresenter_Factory.create(
            MembersInjectors
                .<ProductDetailPresenter<ProductDetailContract.View, ProductDetailContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached product detail presenter for HomeActivity and ProductDetailFragment.
    this.provideProductDetailFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideProductDetailFragmentPresenterFactory.create(
                builder.activityModule, productDetailPresenterProvider));
    // The chat presenter receives no ChatHelper; only the chat fragments get that dependency.
    this.chatPresenterProvider =
        ChatPresenter_Factory.create(
            MembersInjectors.<ChatPresenter<ChatContract.View, ChatContract.ActivityView>>noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Cached so that HomeActivity and ChatFragment hold one chat presenter.
    this.provideChatFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideChatFragmentPresenterFactory.create(
                builder.activityModule, chatPresenterProvider));
    // Built like the chat presenter, from the same three providers.
    this.chatListPresenterProvider =
        ChatListPresenter_Factory.create(
            MembersInjectors
                .<ChatListPresenter<ChatListContract.View, ChatListContract.ActivityView>>noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Cached chat list presenter for HomeActivity and ChatListFragment.
    this.provideChatListFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideChatListFragmentPresenterFactory.create(
                builder.activityModule, chatListPresenterProvider));
    // Unscoped account presenter, reached through the cached provider assigned next.
    this.accountPresenterProvider =
        AccountPresenter_Factory.create(
            MembersInjectors
                .<AccountPresenter<AccountContract.View, AccountContract.ActivityView>>noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Cached account presenter for HomeActivity and AccountFragment.
    this.provideAccountFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAccountFragmentPresenterFactory.create(
                builder.activityModule, accountPresenterProvider));
    // Unscoped edit-profile presenter factory.
    this.editProfilePresenterProvider =
        EditProfilePresenter_Factory.create(
            MembersInjectors
                .<EditProfilePresenter<EditProfileContract.View, EditProfileContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached edit-profile presenter for HomeActivity and EditProfileFragment.
    this.provideEditProfileFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideEditProfileFragmentPresenterFactory.create(
                builder.activityModule, editProfilePresenterProvider));
    // Unscoped change-password presenter factory.
    this.changePassPresenterProvider =
        ChangePassPresenter_Factory.create(
            MembersInjectors
                .<ChangePassPresenter<ChangePassContract.View, ChangePassContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached change-password presenter for HomeActivity and ChangePassFragment.
    this.provideChangePassFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideChangePassFragmentPresenterFactory.create(
                builder.activityModule, changePassPresenterProvider));
    // Unscoped package presenter factory.
    this.packagePresenterProvider =
        PackagePresenter_Factory.create(
            MembersInjectors.<PackagePresenter<PackageContract.View, PackageContract.ActivityView>>
                noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Cached package presenter for HomeActivity and PackageFragment.
    this.providePackageFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePackageFragmentPresenterFactory.create(
                builder.activityModule, packagePresenterProvider));
    // Unscoped favorite presenter factory.
    this.favoritePresenterProvider =
        FavoritePresenter_Factory.create(
            MembersInjectors
                .<FavoritePresenter<FavoriteContract.View, FavoriteContract.ActivityView>>noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Cached favorite presenter for HomeActivity and FavoriteFragment.
    this.provideFavoriteFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideFavoriteFragmentPresenterFactory.create(
                builder.activityModule, favoritePresenterProvider));
    // Unscoped contact-us presenter factory.
    this.contactUsPresenterProvider =
        ContactUsPresenter_Factory.create(
            MembersInjectors
                .<ContactUsPresenter<ContactUsContract.View, ContactUsContract.ActivityView>>noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Cached contact-us presenter for HomeActivity and ContactUsFragment.
    this.provideContactUsFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideContactUsFragmentPresenterFactory.create(
                builder.activityModule, contactUsPresenterProvider));
    // Unscoped description-package presenter factory.
    this.descriptionPackagePresenterProvider =
        DescriptionPackagePresenter_Factory.create(
            MembersInjectors
                .<DescriptionPackagePresenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached description-package presenter for HomeActivity and DescriptionPackageFragment.
    this.provideDescriptionPackageFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideDescriptionPackageFragmentPresenterFactory.create(
                builder.activityModule, descriptionPackagePresenterProvider));
    // Unscoped AssurePassport presenter factory, consumed by the premium-customer module method on
    // the next statement.
    this.assurePassportPresenterProvider =
        AssurePassportPresenter_Factory.create(
            MembersInjectors
                .<AssurePassportPresenter<AssurePassportContract.View, AssurePassportContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // The module method named for the premium customer screen wraps the AssurePassport presenter;
    // the cached result goes to HomeActivity and AssurePassportFragment.
    this.providePremiumCustomerFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePremiumCustomerFragmentPresenterFactory.create(
                builder.activityModule, assurePassportPresenterProvider));
    // Unscoped announcement presenter factory.
    this.announcementPresenterProvider =
        AnnouncementPresenter_Factory.create(
            MembersInjectors
                .<AnnouncementPresenter<AnnouncementContract.View, AnnouncementContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached announcement presenter for HomeActivity and AnnouncementFragment.
    this.provideAnnouncementFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAnnouncementFragmentPresenterFactory.create(
                builder.activityModule, announcementPresenterProvider));
    // Unscoped add-product presenter factory.
    this.addProductPresenterProvider =
        AddProductPresenter_Factory.create(
            MembersInjectors
                .<AddProductPresenter<AddProductContract.View, AddProductContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached add-product presenter; its fragment injector is linked at the end of initialize2.
    this.provideAddProductFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideAddProductFragmentPresenterFactory.create(
                builder.activityModule, addProductPresenterProvider));
    // Unscoped notification list presenter factory.
    this.notificationListPresenterProvider =
        NotificationListPresenter_Factory.create(
            MembersInjectors
                .<NotificationListPresenter<NotificationListContract.View, NotificationListContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached notification list presenter for HomeActivity and NotificationListFragment.
    this.provideNotificationFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNotificationFragmentPresenterFactory.create(
                builder.activityModule, notificationListPresenterProvider));
    // Unscoped web-view payment presenter factory.
    this.webViewPaymentPresenterProvider =
        WebViewPaymentPresenter_Factory.create(
            MembersInjectors
                .<WebViewPaymentPresenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached web-view payment presenter for HomeActivity and WebViewPaymentFragment.
    this.provideWebViewPaymentFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWebViewPaymentFragmentPresenterFactory.create(
                builder.activityModule, webViewPaymentPresenterProvider));
    // Unscoped package list presenter factory.
    this.packageListPresenterProvider =
        PackageListPresenter_Factory.create(
            MembersInjectors
                .<PackageListPresenter<PackageListContract.View, PackageListContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached package list presenter for HomeActivity and PackageListFragment.
    this.providePackageListFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePackageListFragmentPresenterFactory.create(
                builder.activityModule, packageListPresenterProvider));
    // Unscoped package summary presenter factory.
    this.packageSummaryPresenterProvider =
        PackageSummaryPresenter_Factory.create(
            MembersInjectors
                .<PackageSummaryPresenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached package summary presenter for HomeActivity and PackageSummaryFragment.
    this.providePackageSummaryFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePackageSummaryFragmentPresenterFactory.create(
                builder.activityModule, packageSummaryPresenterProvider));
    // Unscoped condition presenter factory.
    this.conditionPresenterProvider =
        ConditionPresenter_Factory.create(
            MembersInjectors
                .<ConditionPresenter<ConditionContract.View, ConditionContract.ActivityView>>noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Linked in this half because both HomeActivity below and LoginActivity in initialize2 need
    // it; the one cache means both activities share one condition presenter per component.
    this.provideConditionFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideConditionFragmentPresenterFactory.create(
                builder.activityModule, conditionPresenterProvider));
    // Arguments are positional and must follow the parameter order of the HomeActivity injector's
    // create method; every presenter provider passed here has been assigned above, which is why
    // this statement comes after all of them.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(
            sessionAppManagerProvider,
            dataManagerProvider,
            userDetailDaoProvider,
            provideCompositeDisposableProvider,
            prefsHelperProvider,
            provideHomeFragmentPresenterProvider,
            provideSubMenuFragmentPresenterProvider,
            provideProductDetailFragmentPresenterProvider,
            provideChatFragmentPresenterProvider,
            provideChatListFragmentPresenterProvider,
            provideAccountFragmentPresenterProvider,
            provideEditProfileFragmentPresenterProvider,
            provideChangePassFragmentPresenterProvider,
            providePackageFragmentPresenterProvider,
            provideFavoriteFragmentPresenterProvider,
            provideContactUsFragmentPresenterProvider,
            provideDescriptionPackageFragmentPresenterProvider,
            providePremiumCustomerFragmentPresenterProvider,
            provideAnnouncementFragmentPresenterProvider,
            provideAddProductFragmentPresenterProvider,
            provideNotificationFragmentPresenterProvider,
            provideWebViewPaymentFragmentPresenterProvider,
            providePackageListFragmentPresenterProvider,
            providePackageSummaryFragmentPresenterProvider,
            provideConditionFragmentPresenterProvider);
    // HomeFragment receives the same cached home presenter as HomeActivity, plus the disposable,
    // data and session providers.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(
            provideHomeFragmentPresenterProvider,
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Assigned here, before the chat fragment injectors; the notification list injector in
    // initialize2 also reads this field.
    this.chatHelperProvider = new AppComponentChatHelperProvider(builder.appComponent);
    // ChatFragment gets its cached presenter together with the chat helper, data and session
    // providers and a disposable container.
    this.chatFragmentMembersInjector =
        ChatFragment_MembersInjector.create(
            provideChatFragmentPresenterProvider,
            chatHelperProvider,
            dataManagerProvider,
            sessionAppManagerProvider,
            provideCompositeDisposableProvider);
    // Same inputs as the chat fragment, but with the chat list presenter.
    this.chatListFragmentMembersInjector =
        ChatListFragment_MembersInjector.create(
            provideChatListFragmentPresenterProvider,
            chatHelperProvider,
            dataManagerProvider,
            sessionAppManagerProvider,
            provideCompositeDisposableProvider);
    // SubMenuFragment takes no disposable container, only its presenter and the session and data
    // providers.
    this.subMenuFragmentMembersInjector =
        SubMenuFragment_MembersInjector.create(
            provideSubMenuFragmentPresenterProvider, sessionAppManagerProvider, dataManagerProvider);
    // Argument order follows the product detail fragment injector's parameters.
    this.productDetailFragmentMembersInjector =
        ProductDetailFragment_MembersInjector.create(
            provideProductDetailFragmentPresenterProvider,
            dataManagerProvider,
            sessionAppManagerProvider,
            provideCompositeDisposableProvider);
    // Built in this half even though its consumers are in initialize2; initialize2 relies on this
    // field being set.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter<LoginContract.View, LoginContract.ActivityView>>noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Cached login presenter, later shared by LoginActivity and LoginFragment.
    this.provideLoginFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLoginFragmentPresenterFactory.create(
                builder.activityModule, loginPresenterProvider));
  }

  /**
   * Links the second half of the graph, the login flow, the screen injectors and the template
   * screens. It assumes initialize has already run, since it reads providers created there.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {
    // Unscoped register-verify-email presenter factory.
    this.registerVerifyEmailPresenterProvider =
        RegisterVerifyEmailPresenter_Factory.create(
            MembersInjectors
                .<RegisterVerifyEmailPresenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached so that LoginActivity and RegisterVerifyEmailFragment share one presenter.
    this.provideRegisterVerifyEmailFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRegisterVerifyEmailFragmentPresenterFactory.create(
                builder.activityModule, registerVerifyEmailPresenterProvider));
    // Unscoped register OTP presenter factory.
    this.registerOTPEmailPresenterProvider =
        RegisterOTPEmailPresenter_Factory.create(
            MembersInjectors
                .<RegisterOTPEmailPresenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached so that LoginActivity and RegisterOTPEmailFragment share one presenter.
    this.provideRegisterOTPEmailFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRegisterOTPEmailFragmentPresenterFactory.create(
                builder.activityModule, registerOTPEmailPresenterProvider));
    // Unscoped forget-password email verification presenter factory.
    this.forgetPassVerifyEmailPresenterProvider =
        ForgetPassVerifyEmailPresenter_Factory.create(
            MembersInjectors
                .<ForgetPassVerifyEmailPresenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached; the module method's spelling is kept in the field name.
    this.provideForgetPassVerifiEmailFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideForgetPassVerifiEmailFragmentPresenterFactory.create(
                builder.activityModule, forgetPassVerifyEmailPresenterProvider));
    // Unscoped forget-password reference verification presenter factory.
    this.forgetPassVerifyReferencePresenterProvider =
        ForgetPassVerifyReferencePresenter_Factory.create(
            MembersInjectors
                .<ForgetPassVerifyReferencePresenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached provider for LoginActivity and ForgetPassVerifyReferenceFragment.
    this.provideForgetPassVerifiReferenceFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideForgetPassVerifiReferenceFragmentPresenterFactory.create(
                builder.activityModule, forgetPassVerifyReferencePresenterProvider));
    // Unscoped register detail presenter factory.
    this.registerDetailPresenterProvider =
        RegisterDetailPresenter_Factory.create(
            MembersInjectors
                .<RegisterDetailPresenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached register detail presenter for LoginActivity and RegisterDetailFragment.
    this.provideRegisterDetailFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideRegisterDetailFragmentPresenterFactory.create(
                builder.activityModule, registerDetailPresenterProvider));
    // Unscoped forget-password presenter factory.
    this.forgetPassPresenterProvider =
        ForgetPassPresenter_Factory.create(
            MembersInjectors
                .<ForgetPassPresenter<ForgetPassContract.View, ForgetPassContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached forget-password presenter; it is the last login-flow presenter, so the LoginActivity
    // injector can follow.
    this.provideForgetPassFragmentPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideForgetPassFragmentPresenterFactory.create(
                builder.activityModule, forgetPassPresenterProvider));
    // Takes the login-flow presenters linked just above plus the login and condition presenters
    // from initialize; the positional order must match the LoginActivity injector's create
    // parameters.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            sessionAppManagerProvider,
            dataManagerProvider,
            userDetailDaoProvider,
            provideCompositeDisposableProvider,
            provideLoginFragmentPresenterProvider,
            provideRegisterVerifyEmailFragmentPresenterProvider,
            provideRegisterOTPEmailFragmentPresenterProvider,
            provideForgetPassVerifiEmailFragmentPresenterProvider,
            provideForgetPassVerifiReferenceFragmentPresenterProvider,
            provideRegisterDetailFragmentPresenterProvider,
            provideForgetPassFragmentPresenterProvider,
            provideConditionFragmentPresenterProvider);
    // Assigned just before its two readers, the login fragment and register detail fragment
    // injectors.
    this.firebaseAuthProvider = new AppComponentFirebaseAuthProvider(builder.appComponent);
    // LoginFragment shares the cached login presenter with LoginActivity and also receives
    // Firebase auth.
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(
            provideLoginFragmentPresenterProvider,
            sessionAppManagerProvider,
            dataManagerProvider,
            provideCompositeDisposableProvider,
            firebaseAuthProvider);
    // This fragment receives only its cached presenter, no services.
    this.forgetPassVerifyEmailFragmentMembersInjector =
        ForgetPassVerifyEmailFragment_MembersInjector.create(
            provideForgetPassVerifiEmailFragmentPresenterProvider);
    // Presenter only, shared with LoginActivity.
    this.forgetPassVerifyReferenceFragmentMembersInjector =
        ForgetPassVerifyReferenceFragment_MembersInjector.create(
            provideForgetPassVerifiReferenceFragmentPresenterProvider);
    // Presenter only, shared with LoginActivity.
    this.registerVerifyEmailFragmentMembersInjector =
        RegisterVerifyEmailFragment_MembersInjector.create(
            provideRegisterVerifyEmailFragmentPresenterProvider);
    // Here the disposable provider comes before the presenter, matching this injector's own
    // parameter order.
    this.registerOTPEmailFragmentMembersInjector =
        RegisterOTPEmailFragment_MembersInjector.create(
            provideCompositeDisposableProvider, provideRegisterOTPEmailFragmentPresenterProvider);
    // RegisterDetailFragment is the other Firebase auth consumer besides LoginFragment.
    this.registerDetailFragmentMembersInjector =
        RegisterDetailFragment_MembersInjector.create(
            provideRegisterDetailFragmentPresenterProvider,
            provideCompositeDisposableProvider,
            sessionAppManagerProvider,
            firebaseAuthProvider,
            dataManagerProvider);
    // Presenter only, shared with LoginActivity.
    this.forgetPassFragmentMembersInjector =
        ForgetPassFragment_MembersInjector.create(provideForgetPassFragmentPresenterProvider);
    // ConditionFragment gets the condition presenter that both activities also hold, plus the data
    // manager.
    this.conditionFragmentMembersInjector =
        ConditionFragment_MembersInjector.create(
            provideConditionFragmentPresenterProvider, dataManagerProvider);
    // AccountFragment gets its cached presenter, a disposable container and the session and data
    // providers.
    this.accountFragmentMembersInjector =
        AccountFragment_MembersInjector.create(
            provideAccountFragmentPresenterProvider,
            provideCompositeDisposableProvider,
            sessionAppManagerProvider,
            dataManagerProvider);
    // Same inputs as the account fragment, with the edit-profile presenter.
    this.editProfileFragmentMembersInjector =
        EditProfileFragment_MembersInjector.create(
            provideEditProfileFragmentPresenterProvider,
            provideCompositeDisposableProvider,
            sessionAppManagerProvider,
            dataManagerProvider);
    // The presenter is the last argument for this injector, unlike most others here.
    this.changePassFragmentMembersInjector =
        ChangePassFragment_MembersInjector.create(
            provideCompositeDisposableProvider,
            sessionAppManagerProvider,
            dataManagerProvider,
            provideChangePassFragmentPresenterProvider);
    // PackageFragment gets its cached presenter plus the disposable, data and session providers.
    this.packageFragmentMembersInjector =
        PackageFragment_MembersInjector.create(
            providePackageFragmentPresenterProvider,
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Same inputs as the package fragment, with the package list presenter.
    this.packageListFragmentMembersInjector =
        PackageListFragment_MembersInjector.create(
            providePackageListFragmentPresenterProvider,
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Same inputs again, with the package summary presenter.
    this.packageSummaryFragmentMembersInjector =
        PackageSummaryFragment_MembersInjector.create(
            providePackageSummaryFragmentPresenterProvider,
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // FavoriteFragment takes no disposable container.
    this.favoriteFragmentMembersInjector =
        FavoriteFragment_MembersInjector.create(
            provideFavoriteFragmentPresenterProvider, dataManagerProvider, sessionAppManagerProvider);
    // Data manager comes before the presenter in this injector's parameter order.
    this.contactUsFragmentMembersInjector =
        ContactUsFragment_MembersInjector.create(
            dataManagerProvider, provideContactUsFragmentPresenterProvider);
    // DescriptionPackageFragment gets its presenter and the session and data providers.
    this.descriptionPackageFragmentMembersInjector =
        DescriptionPackageFragment_MembersInjector.create(
            provideDescriptionPackageFragmentPresenterProvider,
            sessionAppManagerProvider,
            dataManagerProvider);
    // Uses the premium-customer provider, which holds the AssurePassport presenter.
    this.assurePassportFragmentMembersInjector =
        AssurePassportFragment_MembersInjector.create(
            providePremiumCustomerFragmentPresenterProvider,
            provideCompositeDisposableProvider,
            sessionAppManagerProvider,
            dataManagerProvider);
    // AnnouncementFragment gets no session manager.
    this.announcementFragmentMembersInjector =
        AnnouncementFragment_MembersInjector.create(
            provideAnnouncementFragmentPresenterProvider,
            provideCompositeDisposableProvider,
            dataManagerProvider);
    // Reads chatHelperProvider from initialize; this is the third chat helper consumer.
    this.notificationListFragmentMembersInjector =
        NotificationListFragment_MembersInjector.create(
            provideNotificationFragmentPresenterProvider,
            chatHelperProvider,
            dataManagerProvider,
            sessionAppManagerProvider,
            provideCompositeDisposableProvider);
    // WebViewPaymentFragment gets its presenter plus data, session and disposable providers.
    this.webViewPaymentFragmentMembersInjector =
        WebViewPaymentFragment_MembersInjector.create(
            provideWebViewPaymentFragmentPresenterProvider,
            dataManagerProvider,
            sessionAppManagerProvider,
            provideCompositeDisposableProvider);
    // The template presenter type comes from a library package but is built like the app's own
    // presenters.
    this.templatePresenterProvider =
        TemplatePresenter_Factory.create(
            MembersInjectors.<TemplatePresenter<TemplateContract.View, TemplateContract.ActivityView>>
                noOp(),
            provideCompositeDisposableProvider,
            dataManagerProvider,
            sessionAppManagerProvider);
    // Cached so that TemplateActivity and TemplateFragment share one template presenter.
    this.provideTemplatePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTemplatePresenterFactory.create(
                builder.activityModule, templatePresenterProvider));
    // TemplateActivity gets the shared services, the user DAO and the cached template presenter.
    this.templateActivityMembersInjector =
        TemplateActivity_MembersInjector.create(
            sessionAppManagerProvider,
            dataManagerProvider,
            userDetailDaoProvider,
            provideTemplatePresenterProvider);
    // Presenter only, shared with TemplateActivity.
    this.templateFragmentMembersInjector =
        TemplateFragment_MembersInjector.create(provideTemplatePresenterProvider);
    // Unscoped second template presenter factory.
    this.templateSecondPresenterProvider =
        TemplateSecondPresenter_Factory.create(
            MembersInjectors
                .<TemplateSecondPresenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView>>
                    noOp(), provideCompositeDisposableProvider, dataManagerProvider,
            sessionAppManagerProvider);
    // Cached second template presenter; TemplateSecondFragment is its only consumer.
    this.provideTemplateSecondPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTemplateSecondPresenterFactory.create(
                builder.activityModule, templateSecondPresenterProvider));
    // Presenter only.
    this.templateSecondFragmentMembersInjector =
        TemplateSecondFragment_MembersInjector.create(provideTemplateSecondPresenterProvider);
    // Linked last, but it only needs providers already set, including the cached add-product
    // presenter from initialize.
    this.addProductFragmentMembersInjector =
        AddProductFragment_MembersInjector.create(
            provideAddProductFragmentPresenterProvider,
            provideCompositeDisposableProvider,
            sessionAppManagerProvider,
            dataManagerProvider);
  }

  /**
   * The no-op injector leaves the service's fields untouched, so this call sets no dependencies on
   * it.
   */
  @Override
  public void inject(MyFireBaseInstanceIDService myFireBaseInstanceIDService) {
    MembersInjectors.<MyFireBaseInstanceIDService>noOp().injectMembers(myFireBaseInstanceIDService);
  }

  /**
   * Fills HomeActivity; presenters not yet cached are created during this call and then reused by
   * its fragments.
   */
  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityMembersInjector.injectMembers(homeActivity);
  }

  /**
   * Fills IntroActivity; the first call creates the video presenter.
   */
  @Override
  public void inject(IntroActivity introActivity) {
    introActivityMembersInjector.injectMembers(introActivity);
  }

  /**
   * Fills LoginActivity; the condition presenter it gets is the same one HomeActivity gets from
   * this component.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Fills TemplateActivity with the cached template presenter.
   */
  @Override
  public void inject(TemplateActivity templateActivity) {
    templateActivityMembersInjector.injectMembers(templateActivity);
  }

  /**
   * Fills ChatFragment, sharing the chat presenter with HomeActivity.
   */
  @Override
  public void inject(ChatFragment chatFragment) {
    chatFragmentMembersInjector.injectMembers(chatFragment);
  }

  /**
   * Fills ChatListFragment, sharing the chat list presenter with HomeActivity.
   */
  @Override
  public void inject(ChatListFragment chatListFragment) {
    chatListFragmentMembersInjector.injectMembers(chatListFragment);
  }

  /**
   * Fills HomeFragment, sharing the home presenter with HomeActivity.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills ProductDetailFragment with the shared product detail presenter.
   */
  @Override
  public void inject(ProductDetailFragment fragment) {
    productDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills SubMenuFragment with the shared sub-menu presenter.
   */
  @Override
  public void inject(SubMenuFragment fragment) {
    subMenuFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills VideoFragment with the video presenter shared with IntroActivity.
   */
  @Override
  public void inject(VideoFragment fragment) {
    videoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills LoginFragment with the shared login presenter and Firebase auth.
   */
  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Sets only the forget-password email verification presenter.
   */
  @Override
  public void inject(ForgetPassVerifyEmailFragment fragment) {
    forgetPassVerifyEmailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Sets only the forget-password reference verification presenter.
   */
  @Override
  public void inject(ForgetPassVerifyReferenceFragment fragment) {
    forgetPassVerifyReferenceFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Sets only the register-verify-email presenter.
   */
  @Override
  public void inject(RegisterVerifyEmailFragment fragment) {
    registerVerifyEmailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Sets the register OTP presenter and a disposable container.
   */
  @Override
  public void inject(RegisterOTPEmailFragment fragment) {
    registerOTPEmailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills RegisterDetailFragment, including Firebase auth.
   */
  @Override
  public void inject(RegisterDetailFragment fragment) {
    registerDetailFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Sets only the forget-password presenter.
   */
  @Override
  public void inject(ForgetPassFragment fragment) {
    forgetPassFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Sets the shared condition presenter and the data manager.
   */
  @Override
  public void inject(ConditionFragment fragment) {
    conditionFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills AccountFragment with its shared presenter and services.
   */
  @Override
  public void inject(AccountFragment fragment) {
    accountFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills EditProfileFragment with its shared presenter and services.
   */
  @Override
  public void inject(EditProfileFragment fragment) {
    editProfileFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills ChangePassFragment with its shared presenter and services.
   */
  @Override
  public void inject(ChangePassFragment fragment) {
    changePassFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills PackageFragment with its shared presenter and services.
   */
  @Override
  public void inject(PackageFragment fragment) {
    packageFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills PackageListFragment with its shared presenter and services.
   */
  @Override
  public void inject(PackageListFragment fragment) {
    packageListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills PackageSummaryFragment with its shared presenter and services.
   */
  @Override
  public void inject(PackageSummaryFragment fragment) {
    packageSummaryFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills FavoriteFragment with its shared presenter and the data and session managers.
   */
  @Override
  public void inject(FavoriteFragment fragment) {
    favoriteFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills ContactUsFragment with the data manager and its shared presenter.
   */
  @Override
  public void inject(ContactUsFragment fragment) {
    contactUsFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills DescriptionPackageFragment with its shared presenter and services.
   */
  @Override
  public void inject(DescriptionPackageFragment fragment) {
    descriptionPackageFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills AssurePassportFragment with the presenter from the premium-customer provider.
   */
  @Override
  public void inject(AssurePassportFragment fragment) {
    assurePassportFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills AnnouncementFragment with its shared presenter, a disposable container and the data
   * manager.
   */
  @Override
  public void inject(AnnouncementFragment fragment) {
    announcementFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills AddProductFragment with its shared presenter and services.
   */
  @Override
  public void inject(AddProductFragment addProductFragment) {
    addProductFragmentMembersInjector.injectMembers(addProductFragment);
  }

  /**
   * Fills NotificationListFragment, including the chat helper.
   */
  @Override
  public void inject(NotificationListFragment fragment) {
    notificationListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills WebViewPaymentFragment with its shared presenter and services.
   */
  @Override
  public void inject(WebViewPaymentFragment fragment) {
    webViewPaymentFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills TemplateFragment with the presenter shared with TemplateActivity.
   */
  @Override
  public void inject(TemplateFragment fragment) {
    templateFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Fills TemplateSecondFragment with its own cached presenter.
   */
  @Override
  public void inject(TemplateSecondFragment fragment) {
    templateSecondFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Bridges the parent AppComponent into this graph as a Provider; it holds only the component
   * reference and caches nothing.
   */
  private static class AppComponentSessionAppManagerProvider implements Provider<SessionAppManager> {
    private final AppComponent appComponent;

    AppComponentSessionAppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each call asks the AppComponent anew. If it returns null, checkNotNull throws a
     * NullPointerException carrying the message below, so the failure surfaces at injection time
     * rather than as a null field.
     */
    @Override
    public SessionAppManager get() {
      return Preconditions.checkNotNull(
          appComponent.sessionAppManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.dataManager() into this graph without caching.
   */
  private static class AppComponentDataManagerProvider implements Provider<DataManager> {
    private final AppComponent appComponent;

    AppComponentDataManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null data manager from the AppComponent fails here with a NullPointerException.
     */
    @Override
    public DataManager get() {
      return Preconditions.checkNotNull(
          appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.userDetailDao() without caching.
   */
  private static class AppComponentUserDetailDaoProvider implements Provider<UserDetailDao> {
    private final AppComponent appComponent;

    AppComponentUserDetailDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null DAO fails here with a NullPointerException instead of being injected.
     */
    @Override
    public UserDetailDao get() {
      return Preconditions.checkNotNull(
          appComponent.userDetailDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.prefsHelper() without caching.
   */
  private static class AppComponentPrefsHelperProvider implements Provider<PrefsHelper> {
    private final AppComponent appComponent;

    AppComponentPrefsHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null prefs helper fails here with a NullPointerException.
     */
    @Override
    public PrefsHelper get() {
      return Preconditions.checkNotNull(
          appComponent.prefsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.chatHelper() without caching.
   */
  private static class AppComponentChatHelperProvider implements Provider<ChatHelper> {
    private final AppComponent appComponent;

    AppComponentChatHelperProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null chat helper fails here with a NullPointerException.
     */
    @Override
    public ChatHelper get() {
      return Preconditions.checkNotNull(
          appComponent.chatHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges AppComponent.firebaseAuth() without caching.
   */
  private static class AppComponentFirebaseAuthProvider implements Provider<FirebaseAuth> {
    private final AppComponent appComponent;

    AppComponentFirebaseAuthProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A null FirebaseAuth fails here with a NullPointerException.
     */
    @Override
    public FirebaseAuth get() {
      return Preconditions.checkNotNull(
          appComponent.firebaseAuth(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two required inputs before a component can exist; the component copies what it
   * needs from the builder during construction.
   */
  public static final class Builder {
    /**
     * Supplies the disposable container and the presenter module methods.
     */
    private ActivityModule activityModule;

    /**
     * Parent component that supplies the shared services through the adapters above.
     */
    private AppComponent appComponent;

    /**
     * Private so that builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * Both inputs are mandatory. If both are missing, the ActivityModule check runs first, so its
     * message is the one reported.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so build() only ever catches a module
     * that was never set. Calling this twice keeps the last module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rule as the module setter: null fails immediately, and a later call replaces an earlier
     * component.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  static {
    // Fixes the flag read by the constructor's builder check, which therefore never throws.
    assertionsOff = true;
  }
}
