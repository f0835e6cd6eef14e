/*
 * Declares the Dagger graph for one activity's lifetime. It takes the application-wide objects
 * that AppComponent exposes and adds the bindings from ActivityModule, then fills the @Inject
 * fields of the activities, fragments and service listed below. An activity builds the component
 * by passing in its AppComponent. Each screen then calls its matching inject method before it uses
 * any injected field. Bindings marked @PerActivity are created once per component instance and
 * shared by everything injected through it.
 */
package co.brivenia.richmanmarket.di.component

import co.brivenia.richmanmarket.di.module.ActivityModule
import co.brivenia.richmanmarket.di.scope.PerActivity
import co.brivenia.richmanmarket.notification.MyFireBaseInstanceIDService
import co.brivenia.richmanmarket.ui.home.AccountFragment
import co.brivenia.richmanmarket.ui.home.AddProductFragment
import co.brivenia.richmanmarket.ui.home.AnnouncementFragment
import co.brivenia.richmanmarket.ui.home.AssurePassportFragment
import co.brivenia.richmanmarket.ui.home.ChangePassFragment
import co.brivenia.richmanmarket.ui.home.ChatFragment
import co.brivenia.richmanmarket.ui.home.ChatListFragment
import co.brivenia.richmanmarket.ui.home.ContactUsFragment
import co.brivenia.richmanmarket.ui.home.DescriptionPackageFragment
import co.brivenia.richmanmarket.ui.home.EditProfileFragment
import co.brivenia.richmanmarket.ui.home.FavoriteFragment
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.home.HomeFragment
import co.brivenia.richmanmarket.ui.home.NotificationListFragment
import co.brivenia.richmanmarket.ui.home.PackageFragment
import co.brivenia.richmanmarket.ui.home.PackageListFragment
import co.brivenia.richmanmarket.ui.home.PackageSummaryFragment
import co.brivenia.richmanmarket.ui.home.ProductDetailFragment
import co.brivenia.richmanmarket.ui.home.SubMenuFragment
import co.brivenia.richmanmarket.ui.home.WebViewPaymentFragment
import co.brivenia.richmanmarket.ui.intro.IntroActivity
import co.brivenia.richmanmarket.ui.intro.VideoFragment
import co.brivenia.richmanmarket.ui.login.ConditionFragment
import co.brivenia.richmanmarket.ui.login.ForgetPassFragment
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailFragment
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferenceFragment
import co.brivenia.richmanmarket.ui.login.LoginActivity
import co.brivenia.richmanmarket.ui.login.LoginFragment
import co.brivenia.richmanmarket.ui.login.RegisterDetailFragment
import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailFragment
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailFragment
import co.brivenia.richmanmarket.ui.template.TemplateActivity
import co.brivenia.richmanmarket.ui.template.TemplateFragment
import co.brivenia.richmanmarket.ui.template.TemplateSecondFragment

import dagger.Component

/**
 * Dagger checks at compile time that every scoped binding in ActivityModule carries this same
 * scope. The AppComponent dependency gives access only to the objects it exposes through provision
 * methods, so anything a screen needs from the app graph must be exposed there first.
 */
@PerActivity
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ActivityModule::class))
interface ActivityComponent{

    fun inject(myFireBaseInstanceIDService: MyFireBaseInstanceIDService)

    /*HOME*/
    fun inject(homeActivity: HomeActivity)
    /**
     * Each screen must call its inject method before reading injected fields, because nothing else
     * fills them. Calling it again sets the fields again from this component.
     */
    fun inject(homeFragment: HomeFragment)
    fun inject(announcementFragment: AnnouncementFragment)
    fun inject(favoriteFragment: FavoriteFragment)
    fun inject(accountFragment: AccountFragment)
    fun inject(packageFragment: PackageFragment)
    fun inject(addProductFragment: AddProductFragment)
    fun inject(contactUsFragment: ContactUsFragment)
    fun inject(changePassFragment: ChangePassFragment)
    fun inject(editProfileFragment: EditProfileFragment)
    fun inject(productDetailFragment: ProductDetailFragment)
    fun inject(subMenuFragment: SubMenuFragment)
    fun inject(packageListFragment: PackageListFragment)
    fun inject(packageSummaryFragment: PackageSummaryFragment)
    fun inject(webViewPaymentFragment: WebViewPaymentFragment)
    fun inject(descriptionPackageFragment: DescriptionPackageFragment)
    fun inject(notificationListFragment: NotificationListFragment)
    fun inject(chatListFragment: ChatListFragment)
    fun inject(chatFragment: ChatFragment)
    /**
     * Dagger generates code from the parameter type alone, so this method injects
     * AssurePassportFragment whatever the parameter is called.
     */
    fun inject(premiumCustomerFragment: AssurePassportFragment)

    /*INTRO*/
    fun inject(videoActivity: IntroActivity)
    fun inject(videoFragment: VideoFragment)

    /*TEMPLATE*/
    fun inject(templateActivity: TemplateActivity)
    fun inject(templateFragment: TemplateFragment)
    fun inject(templateSecondFragment: TemplateSecondFragment)

    /*LOGIN*/
    fun inject(loginActivity: LoginActivity)
    fun inject(loginFragment: LoginFragment)
    fun inject(registerOTPEmailFragment: RegisterOTPEmailFragment)
    fun inject(registerDetailFragment: RegisterDetailFragment)
    fun inject(forgetPassFragment: ForgetPassFragment)
    fun inject(forgetPassVerifyReferenceFragment: ForgetPassVerifyReferenceFragment)
    fun inject(forgetPassVerifyEmailFragment: ForgetPassVerifyEmailFragment)
    fun inject(registerVerifyEmailFragment: RegisterVerifyEmailFragment)
    fun inject(conditionFragment: ConditionFragment)

}
