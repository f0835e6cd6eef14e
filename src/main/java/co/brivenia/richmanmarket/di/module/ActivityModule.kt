/*
 * Binds each screen's contract Presenter interface to its concrete presenter class for Dagger,
 * plus the host Activity, an activity-qualified Context and a fresh CompositeDisposable. Each
 * presenter method takes the implementation as a parameter that Dagger builds itself and returns
 * it under the interface type, so views depend only on the contract. The presenter bindings carry
 * @PerActivity, so within a component using that scope each contract resolves to one shared
 * instance. The Activity, Context and disposable bindings are unscoped. The module needs an
 * Activity at construction time and must be added to the component before any of these bindings
 * can be requested.
 */
package co.brivenia.richmanmarket.di.module

import android.app.Activity
import android.content.Context

import co.brivenia.richmanmarket.di.scope.ActivityContext
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.ui.home.AccountContract
import co.brivenia.richmanmarket.ui.home.AccountPresenter
import co.brivenia.richmanmarket.ui.home.AddProductContract
import co.brivenia.richmanmarket.ui.home.AddProductPresenter
import co.brivenia.richmanmarket.ui.home.AnnouncementContract
import co.brivenia.richmanmarket.ui.home.AnnouncementPresenter
import co.brivenia.richmanmarket.ui.home.AssurePassportContract
import co.brivenia.richmanmarket.ui.home.AssurePassportPresenter
import co.brivenia.richmanmarket.ui.home.ChangePassContract
import co.brivenia.richmanmarket.ui.home.ChangePassPresenter
import co.brivenia.richmanmarket.ui.home.ChatContract
import co.brivenia.richmanmarket.ui.home.ChatListContract
import co.brivenia.richmanmarket.ui.home.ChatListPresenter
import co.brivenia.richmanmarket.ui.home.ChatPresenter
import co.brivenia.richmanmarket.ui.home.ContactUsContract
import co.brivenia.richmanmarket.ui.home.ContactUsPresenter
import co.brivenia.richmanmarket.ui.home.DescriptionPackageContract
import co.brivenia.richmanmarket.ui.home.DescriptionPackagePresenter
import co.brivenia.richmanmarket.ui.home.EditProfileContract
import co.brivenia.richmanmarket.ui.home.EditProfilePresenter
import co.brivenia.richmanmarket.ui.home.FavoriteContract
import co.brivenia.richmanmarket.ui.home.FavoritePresenter
import co.brivenia.richmanmarket.ui.home.HomeContract
import co.brivenia.richmanmarket.ui.home.HomePresenter
import co.brivenia.richmanmarket.ui.home.NotificationListContract
import co.brivenia.richmanmarket.ui.home.NotificationListPresenter
import co.brivenia.richmanmarket.ui.home.PackageContract
import co.brivenia.richmanmarket.ui.home.PackageListContract
import co.brivenia.richmanmarket.ui.home.PackageListPresenter
import co.brivenia.richmanmarket.ui.home.PackagePresenter
import co.brivenia.richmanmarket.ui.home.PackageSummaryContract
import co.brivenia.richmanmarket.ui.home.PackageSummaryPresenter
import co.brivenia.richmanmarket.ui.home.ProductDetailContract
import co.brivenia.richmanmarket.ui.home.ProductDetailPresenter
import co.brivenia.richmanmarket.ui.home.SubMenuContract
import co.brivenia.richmanmarket.ui.home.SubMenuPresenter
import co.brivenia.richmanmarket.ui.home.WebViewPaymentContract
import co.brivenia.richmanmarket.ui.home.WebViewPaymentPresenter
import co.brivenia.richmanmarket.ui.intro.VideoContract
import co.brivenia.richmanmarket.ui.intro.VideoPresenter
import co.brivenia.richmanmarket.ui.login.ConditionContract
import co.brivenia.richmanmarket.ui.login.ConditionPresenter
import co.brivenia.richmanmarket.ui.login.ForgetPassContract
import co.brivenia.richmanmarket.ui.login.ForgetPassPresenter
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailContract
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailPresenter
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferenceContract
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferencePresenter
import co.brivenia.richmanmarket.ui.login.LoginContract
import co.brivenia.richmanmarket.ui.login.LoginPresenter
import co.brivenia.richmanmarket.ui.login.RegisterDetailContract
import co.brivenia.richmanmarket.ui.login.RegisterDetailPresenter
import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailContract
import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailPresenter
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailContract
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailPresenter
import co.brivenia.richmanmarket.ui.template.TemplateContract
import co.brivenia.richmanmarket.ui.template.TemplateSecondContract
import co.brivenia.richmanmarket.ui.template.TemplateSecondPresenter

import com.application.library.kotlin.ui.template.TemplatePresenter

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@Module
class ActivityModule(private val activity: Activity) {

    /**
     * Unscoped, but it returns the stored field every time, so each request gets the same Activity
     * rather than a new object.
     */
    @Provides
    fun provideActivity(): Activity {
        return activity
    }


    /**
     * The library TemplatePresenter is bound to this app's TemplateContract.Presenter, which
     * compiles only while that class implements this interface with these type arguments. Dagger
     * uses the full generic return type as the key, so an injection point asking for another View
     * or ActivityView pair, or the raw interface, does not reach this method.
     */
    @Provides
    @PerActivity
    fun provideTemplatePresenter(
            presenter: TemplatePresenter<TemplateContract.View,
                    TemplateContract.ActivityView>): TemplateContract.Presenter<TemplateContract.View, TemplateContract.ActivityView> {
        return presenter
    }


    @Provides
    @PerActivity
    fun provideTemplateSecondPresenter(
            presenter: TemplateSecondPresenter<TemplateSecondContract.View,
                    TemplateSecondContract.ActivityView>): TemplateSecondContract.Presenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideVideoFragmentPresenter(
            presenter: VideoPresenter<VideoContract.View,
                    VideoContract.ActivityView>): VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView> {
        return presenter
    }

    /**
     * Dagger ignores provider method names and resolves by return type and qualifier, so renaming
     * these methods changes nothing. Two methods returning the same Presenter type in one
     * component would be rejected as a duplicate binding.
     */
    @Provides
    @PerActivity
    fun provideForgetPassFragmentPresenter(
            presenter: ForgetPassPresenter<ForgetPassContract.View,
                    ForgetPassContract.ActivityView>): ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideForgetPassVerifiEmailFragmentPresenter(
            presenter: ForgetPassVerifyEmailPresenter<ForgetPassVerifyEmailContract.View,
                    ForgetPassVerifyEmailContract.ActivityView>): ForgetPassVerifyEmailContract.Presenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView> {
        return presenter
    }

    /**
     * Like the other presenter methods, this adds no logic. The instance Dagger built is returned
     * unchanged, and only the scope annotation decides how long it is reused.
     */
    @Provides
    @PerActivity
    fun provideForgetPassVerifiReferenceFragmentPresenter(
            presenter: ForgetPassVerifyReferencePresenter<ForgetPassVerifyReferenceContract.View,
                    ForgetPassVerifyReferenceContract.ActivityView>): ForgetPassVerifyReferenceContract.Presenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView> {
        return presenter
    }

    /**
     * The registration presenters below each have their own key, so the detail, OTP email and
     * verify email presenters are separate instances even inside one component.
     */
    @Provides
    @PerActivity
    fun provideRegisterDetailFragmentPresenter(
        presenter: RegisterDetailPresenter<RegisterDetailContract.View,
                RegisterDetailContract.ActivityView>): RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView> {
        return presenter
    }

    /**
     * If the generic arguments here and at the injection site differ, Dagger reports a missing
     * binding at compile time rather than failing at runtime.
     */
    @Provides
    @PerActivity
    fun provideRegisterOTPEmailFragmentPresenter(
        presenter: RegisterOTPEmailPresenter<RegisterOTPEmailContract.View,
                RegisterOTPEmailContract.ActivityView>): RegisterOTPEmailContract.Presenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideRegisterVerifyEmailFragmentPresenter(
        presenter: RegisterVerifyEmailPresenter<RegisterVerifyEmailContract.View,
            RegisterVerifyEmailContract.ActivityView>): RegisterVerifyEmailContract.Presenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView> {
        return presenter
    }

    /**
     * Has no scope annotation, so Dagger calls this method for every injection point and each
     * receiver gets its own empty CompositeDisposable. Clearing or disposing one does not touch
     * the disposables held by another receiver.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    @PerActivity
    fun provideAccountFragmentPresenter(
        presenter: AccountPresenter<AccountContract.View,
                AccountContract.ActivityView>): AccountContract.Presenter<AccountContract.View, AccountContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideAnnouncementFragmentPresenter(
        presenter: AnnouncementPresenter<AnnouncementContract.View,
                AnnouncementContract.ActivityView>): AnnouncementContract.Presenter<AnnouncementContract.View, AnnouncementContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideHomeFragmentPresenter(
        presenter: HomePresenter<HomeContract.View,
                HomeContract.ActivityView>): HomeContract.Presenter<HomeContract.View, HomeContract.ActivityView> {
        return presenter
    }

    /**
     * Chat and ChatList use separate contract keys, so one component keeps a ChatPresenter and a
     * ChatListPresenter side by side as two distinct cached instances.
     */
    @Provides
    @PerActivity
    fun provideChatFragmentPresenter(
        presenter: ChatPresenter<ChatContract.View,
                ChatContract.ActivityView>): ChatContract.Presenter<ChatContract.View, ChatContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideChatListFragmentPresenter(
        presenter: ChatListPresenter<ChatListContract.View,
                ChatListContract.ActivityView>): ChatListContract.Presenter<ChatListContract.View, ChatListContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideFavoriteFragmentPresenter(
        presenter: FavoritePresenter<FavoriteContract.View,
                FavoriteContract.ActivityView>): FavoriteContract.Presenter<FavoriteContract.View, FavoriteContract.ActivityView> {
        return presenter
    }

    /**
     * The method name says Notification while the bound type is
     * NotificationListContract.Presenter. Injection sites must ask for that interface type,
     * whatever this method is called.
     */
    @Provides
    @PerActivity
    fun provideNotificationFragmentPresenter(
        presenter: NotificationListPresenter<NotificationListContract.View,
                NotificationListContract.ActivityView>): NotificationListContract.Presenter<NotificationListContract.View, NotificationListContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideChangePassFragmentPresenter(
        presenter: ChangePassPresenter<ChangePassContract.View,
                ChangePassContract.ActivityView>): ChangePassContract.Presenter<ChangePassContract.View, ChangePassContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideContactUsFragmentPresenter(
        presenter: ContactUsPresenter<ContactUsContract.View,
                ContactUsContract.ActivityView>): ContactUsContract.Presenter<ContactUsContract.View, ContactUsContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideConditionFragmentPresenter(
        presenter: ConditionPresenter<ConditionContract.View,
                ConditionContract.ActivityView>): ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideLoginFragmentPresenter(
        presenter: LoginPresenter<LoginContract.View,
                LoginContract.ActivityView>): LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView> {
        return presenter
    }

    /**
     * A view that is created again inside the same component receives the already cached
     * presenter, so state left from an earlier use is still present there.
     */
    @Provides
    @PerActivity
    fun provideAddProductFragmentPresenter(
        presenter: AddProductPresenter<AddProductContract.View,
                AddProductContract.ActivityView>): AddProductContract.Presenter<AddProductContract.View, AddProductContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideSubMenuFragmentPresenter(
        presenter: SubMenuPresenter<SubMenuContract.View,
                SubMenuContract.ActivityView>): SubMenuContract.Presenter<SubMenuContract.View, SubMenuContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideProductDetailFragmentPresenter(
        presenter: ProductDetailPresenter<ProductDetailContract.View,
                ProductDetailContract.ActivityView>): ProductDetailContract.Presenter<ProductDetailContract.View, ProductDetailContract.ActivityView> {
        return presenter
    }

    /**
     * Package, PackageList and PackageSummary each get their own cached presenter. Nothing in this
     * module passes values between them.
     */
    @Provides
    @PerActivity
    fun providePackageFragmentPresenter(
        presenter: PackagePresenter<PackageContract.View,
                PackageContract.ActivityView>): PackageContract.Presenter<PackageContract.View, PackageContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun providePackageListFragmentPresenter(
        presenter: PackageListPresenter<PackageListContract.View,
                PackageListContract.ActivityView>): PackageListContract.Presenter<PackageListContract.View, PackageListContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun providePackageSummaryFragmentPresenter(
        presenter: PackageSummaryPresenter<PackageSummaryContract.View,
                PackageSummaryContract.ActivityView>): PackageSummaryContract.Presenter<PackageSummaryContract.View, PackageSummaryContract.ActivityView> {
        return presenter
    }

    /**
     * The WebViewPayment presenter follows the same rule as the rest: it is built once per scoped
     * component and reused on every later request for its contract.
     */
    @Provides
    @PerActivity
    fun provideWebViewPaymentFragmentPresenter(
        presenter: WebViewPaymentPresenter<WebViewPaymentContract.View,
                WebViewPaymentContract.ActivityView>): WebViewPaymentContract.Presenter<WebViewPaymentContract.View, WebViewPaymentContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideDescriptionPackageFragmentPresenter(
        presenter: DescriptionPackagePresenter<DescriptionPackageContract.View,
                DescriptionPackageContract.ActivityView>): DescriptionPackageContract.Presenter<DescriptionPackageContract.View, DescriptionPackageContract.ActivityView> {
        return presenter
    }

    @Provides
    @PerActivity
    fun provideEditProfileFragmentPresenter(
        presenter: EditProfilePresenter<EditProfileContract.View,
                EditProfileContract.ActivityView>): EditProfileContract.Presenter<EditProfileContract.View, EditProfileContract.ActivityView> {
        return presenter
    }

    /**
     * The method name mentions a premium customer, but the binding is for
     * AssurePassportContract.Presenter. Only the return type matters to Dagger, so any injection
     * of that interface gets this instance.
     */
    @Provides
    @PerActivity
    fun providePremiumCustomerFragmentPresenter(
        presenter: AssurePassportPresenter<AssurePassportContract.View,
                AssurePassportContract.ActivityView>): AssurePassportContract.Presenter<AssurePassportContract.View, AssurePassportContract.ActivityView> {
        return presenter
    }

    @ActivityContext
    @Provides
    fun provideContext(): Context {
        return activity
    }
}
