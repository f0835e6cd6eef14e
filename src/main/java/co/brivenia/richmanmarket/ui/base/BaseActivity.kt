/*
 * Hosts the shared back navigation, dialogs and startup setup for screens that swap fragments
 * inside R.id.container_base_activity. Fragments report themselves through storedCurrentView,
 * which stores a view name and an optional Parcelable. onBackPressed later reads both to pick the
 * fragment to go back to, or to raise a confirmation dialog. Each dialog is shown under a tag
 * string, and the click handlers below match on the same tag strings to open LoginActivity or
 * HomeActivity, change fragments, open system settings or log the user out. onCreate must run
 * before activityComponent is read, and it applies the stored theme and default language before
 * calling super.
 */
package co.brivenia.richmanmarket.ui.base

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.support.v4.app.Fragment
import android.view.MotionEvent

import co.brivenia.richmanmarket.App
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.local.dao.UserDetailDao
import co.brivenia.richmanmarket.data.singleton.CurrentViewSgt
import co.brivenia.richmanmarket.di.component.ActivityComponent
import co.brivenia.richmanmarket.di.component.DaggerActivityComponent
import co.brivenia.richmanmarket.di.module.ActivityModule
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertDialogStyleAppHandler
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
import co.brivenia.richmanmarket.ui.home.PackageFragment
import co.brivenia.richmanmarket.ui.home.ProductDetailFragment
import co.brivenia.richmanmarket.ui.home.SubMenuFragment
import co.brivenia.richmanmarket.ui.home.bundle.HomeFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.SubMenuFragmentBundle
import co.brivenia.richmanmarket.ui.login.ConditionFragment
import co.brivenia.richmanmarket.ui.login.ForgetPassFragment
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyEmailFragment
import co.brivenia.richmanmarket.ui.login.ForgetPassVerifyReferenceFragment
import co.brivenia.richmanmarket.ui.login.LoginActivity
import co.brivenia.richmanmarket.ui.login.LoginFragment
import co.brivenia.richmanmarket.ui.login.RegisterDetailFragment
import co.brivenia.richmanmarket.ui.login.RegisterOTPEmailFragment
import co.brivenia.richmanmarket.ui.login.RegisterVerifyEmailFragment
import co.brivenia.richmanmarket.ui.login.bundle.LoginFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterVerifyEmailFragmentBundle
import co.brivenia.richmanmarket.utils.ActivityUtils
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.NetworkUtils
import co.brivenia.richmanmarket.utils.Utils

import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.firebase.auth.FirebaseAuth

import javax.inject.Inject

open class BaseActivity : LocalizationActivity(), BaseContract.View, BaseContract.ViewActivity, BaseFragment.Callback, AlertDialogStyleAppHandler.OnDialogListener {
    /**
     * Canonical name of this class, passed as the tag whenever nextFragment moves forward.
     */
    private val TAG_ACTIVITY = BaseActivity::class.java.canonicalName
    /**
     * Empty until a fragment calls storedCurrentView; the setter is private, so only this class
     * changes it. While it is "" no onBackPressed branch matches, and a back press only clears
     * CurrentViewSgt and notifies the listener.
     */
    var currentView = ""
        private set
    /**
     * Data that arrived with the last storedCurrentView call. It is read only for the
     * ProductDetailFragment back case, where its runtime type decides the previous screen.
     */
    private var fragmentdataModel:Parcelable? = null
    /**
     * Optional extra listener told about back presses; it is set through setBaseActivityListener
     * and stays null until then.
     */
    private var baseActivityCallBack: BaseActivityListener? = null

    interface BaseActivityListener {
        fun onBaseBackPressed()
    }

    private var mActivityComponent: ActivityComponent? = null

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var sessionApp: SessionAppManager

    @Inject
    lateinit var userDetailDao: UserDetailDao

    /**
     * Holds the most recent dialog built by showCustomDialog; each new call replaces it.
     */
    private var fragment: AlertDialogStyleAppHandler? = null

    /**
     * Opens the system app details screen for this package, using a package URI built from
     * packageName. The request code Constants.REQUEST_PERMISSION_SETTING marks the result; reached
     * from the TAG_START_SETTING_APP positive click.
     */
    private fun startSetting() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", this.packageName, null)
        intent.data = uri
        this.startActivityForResult(intent, Constants.REQUEST_PERMISSION_SETTING)
        overridePendingTransition(R.anim.from_right, R.anim.to_left)
    }

    /**
     * Backward replacement into the base container, tagged with the current view name rather than
     * TAG_ACTIVITY. A null fragment throws a NullPointerException at the !! before ActivityUtils
     * is called.
     */
    fun backFragment(fragment: Fragment?) {
        with(ActivityUtils) { replaceFragmentBack(
                fragment!!,
                R.id.container_base_activity,
                currentView
        ) }
    }

    /**
     * The event is handed to super first and its result is returned unchanged, so
     * Utils.checkOutsideEditText runs after normal dispatch and cannot consume the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val ret = super.dispatchTouchEvent(ev)
        Utils.checkOutsideEditText(this, ev)
        return ret
    }

    /**
     * Throws a NullPointerException through !! if read before onCreate has built the component.
     */
    val activityComponent: ActivityComponent
        get() = mActivityComponent!!

    /**
     * Left empty here; subclasses may override it to fill their drawer.
     */
    override fun initDrawer(username: String, fullName: String?, email: String?, profilePic: Bitmap?) {

    }

    /**
     * Uses the application context, so the check does not keep a reference to this activity.
     */
    override fun isNetworkAvailable(): Boolean {
        return NetworkUtils.isNetworkAvailable(applicationContext)
    }

    /**
     * Forward counterpart of backFragment. It always uses TAG_ACTIVITY as the tag and also throws
     * on a null fragment.
     */
    fun nextFragment(fragment: Fragment?) {
        with(ActivityUtils) { replaceFragment(
                fragment!!,
                R.id.container_base_activity,
                TAG_ACTIVITY
        ) }
    }

    override fun onAfterLocaleChanged() {
        super.onAfterLocaleChanged()
    }

    /**
     * super.onBackPressed is never called, so the default finish never happens here; every outcome
     * comes from the when below. Kotlin takes only the first branch whose string equals
     * currentView.
     */
    override fun onBackPressed() {
        CurrentViewSgt.instance.clearView()
        when (currentView) {
            // On the home screen, back does not leave at once; it asks for exit confirmation, and
            // the HomeFragment branch of onPositiveButtonClick then ends the app.
            HomeFragment::class.java.canonicalName->{
                showCustomDialog(getString(R.string.text_alert_exit_app),getString(R.string.text_btn_confirm),getString(R.string.text_btn_cancel),HomeFragment::class.java.canonicalName,false)
            }
            Constants.TAG_BACK_TO_HOME->{
                backFragment(HomeFragment())
            }
            Constants.TAG_BACK_TO_PROFILE -> {
                backFragment(AccountFragment())
            }
            Constants.TAG_BACK_TO_MENU_LIST -> {
                backFragment(AnnouncementFragment())
            }
            Constants.TAG_BACK_TO_DESCRIPTION_PACKAGE -> {
                backFragment(DescriptionPackageFragment())
            }
            SubMenuFragment::class.java.canonicalName -> {
                backFragment(HomeFragment())
            }
            ProductDetailFragment::class.java.canonicalName -> {
                // Goes back to the sub-menu the product came from when one was stored. For
                // example, if storedCurrentView received a SubMenuFragmentBundle, a new
                // SubMenuFragment is built around the same model. If it received null or any other
                // Parcelable, the user goes back to HomeFragment.
                val previousFragment: Fragment = if (fragmentdataModel is SubMenuFragmentBundle){
                    SubMenuFragment.newInstance(SubMenuFragmentBundle((fragmentdataModel as SubMenuFragmentBundle).model))
                }else{
                    HomeFragment()
                }
                backFragment(previousFragment)
            }
            ChatFragment::class.java.canonicalName -> {
                backFragment(ChatListFragment())
            }
            AccountFragment::class.java.canonicalName -> {
                backFragment(HomeFragment())
            }
            AnnouncementFragment::class.java.canonicalName -> {
                backFragment(HomeFragment())
            }
            // Leaving login asks first; confirming reaches the LoginFragment positive branch,
            // which opens HomeActivity.
            LoginFragment::class.java.canonicalName -> {
                showCustomDialog(getString(R.string.text_alert_back_to_home),getString(R.string.text_btn_confirm),getString(R.string.text_btn_cancel),LoginFragment::class.java.canonicalName,false)
            }
            ForgetPassFragment::class.java.canonicalName -> {
                backFragment(LoginFragment())
            }
            RegisterVerifyEmailFragment::class.java.canonicalName -> {
                showCustomDialog(getString(R.string.text_do_you_want_go_login),getString(R.string.text_btn_confirm),getString(R.string.text_btn_cancel),RegisterVerifyEmailFragment::class.java.canonicalName,false)
            }
            RegisterOTPEmailFragment::class.java.canonicalName -> {
                backFragment(LoginFragment())
            }
            ForgetPassVerifyEmailFragment::class.java.canonicalName -> {
                backFragment(LoginFragment())
            }
            ForgetPassVerifyReferenceFragment::class.java.canonicalName -> {
                // The dialog is tagged with RegisterDetailFragment's name, so confirming runs that
                // positive branch, which opens LoginActivity at its login bundle.
                showCustomDialog(getString(R.string.text_do_you_want_go_login),getString(R.string.text_btn_confirm),getString(R.string.text_btn_cancel),RegisterDetailFragment::class.java.canonicalName,false)
            }
            ForgetPassFragment::class.java.canonicalName -> {
                showCustomDialog(getString(R.string.text_do_you_want_go_login),getString(R.string.text_btn_confirm),getString(R.string.text_btn_cancel),RegisterDetailFragment::class.java.canonicalName,false)
            }
            RegisterDetailFragment::class.java.canonicalName -> {
                showCustomDialog(getString(R.string.text_do_you_want_go_login),getString(R.string.text_btn_confirm),getString(R.string.text_btn_cancel),RegisterDetailFragment::class.java.canonicalName,false)
            }
            // Back does nothing on the conditions screen.
            ConditionFragment::class.java.canonicalName -> {
            }
            AddProductFragment::class.java.canonicalName -> {
                backFragment(AnnouncementFragment())
            }

            ChatListFragment::class.java.canonicalName -> {
                backFragment(HomeFragment())
            }

            FavoriteFragment::class.java.canonicalName -> {
                backFragment(AccountFragment())
            }

            ContactUsFragment::class.java.canonicalName ->{
                backFragment(AccountFragment())
            }

            PackageFragment::class.java.canonicalName -> {
                backFragment(AccountFragment())
            }

            DescriptionPackageFragment::class.java.canonicalName ->{
                backFragment(PackageFragment())
            }

            AssurePassportFragment::class.java.canonicalName ->{
                backFragment(DescriptionPackageFragment())
            }

            EditProfileFragment::class.java.canonicalName ->{
                backFragment(AccountFragment())
            }

            ChangePassFragment::class.java.canonicalName ->{
                backFragment(EditProfileFragment())
            }

            PackageFragment::class.java.canonicalName ->{
                backFragment(AccountFragment())
            }
        }
        // Compares currentView as it stands after the when above. The listener is skipped only on
        // the registration detail screen, where back has just raised a dialog.
        if (currentView != RegisterDetailFragment::class.java.canonicalName) baseActivityCallBack?.apply { onBaseBackPressed() }
    }

    override fun onBeforeLocaleChanged() {
        super.onBeforeLocaleChanged()
    }

    /**
     * Close-icon handler. Only TAG_NO_LOGIN navigates, back to HomeFragment; the other listed tags
     * and any unlisted tag leave the screen as it is.
     */
    override fun onCloseButtonClick(tag: String) {
        when(tag){
            Constants.TAG_NO_LOGIN ->{
                backFragment(HomeFragment())
            }

            Constants.TAG_NO_LOGIN_NOTIFICATION ->{
                //Do Nothing
            }

            Constants.TAG_NO_LOGIN_LIST ->{
                //Do Nothing
            }

            Constants.TAG_NO_LOGIN_FAVORIT ->{
                //Do Nothing
            }

            Constants.TAG_LOGOUT->{
                //Do Nothing
            }

            Constants.TAG_ALERT_SHOW_CONTENT_NOTIFICATION ->{
                //Do Nothing
            }

            Constants.TAG_OVERLIMIT_PRODUCT_PRICE->{
                //Do Nothing
            }

            Constants.TAG_PAYMENT_CANCEL_TRANSACTION ->{
                //Do Nothing
            }
        }
    }

    /**
     * The theme must be set before super.onCreate inflates anything, so the preference is read
     * first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val pref = applicationContext.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
        val theme = pref.getString("PREF_KEY_THEME",null)
        // On first launch no theme is stored; "light" is saved and no setTheme call is made, so
        // the manifest theme applies this time. A stored value other than "light" or "dark" also
        // applies no theme.
        if (theme == null){
            pref.edit().putString("PREF_KEY_THEME","light").apply()
        }else{
            when(theme){
                "light" ->{setTheme(R.style.AppTheme_NoActionBar)}
                "dark" ->{setTheme(R.style.AppTheme_NoActionBar_Dark)}
            }
        }


        // Default language is given to LocalizationActivity before super.onCreate.
        setDefaultLanguage(Constants.LANGEUAGE_DEFAULT)
        super.onCreate(savedInstanceState)
        // Resets the view name so no back branch matches until a fragment reports itself again.
        currentView = ""
        // Built after super.onCreate. activityComponent throws until this has run.
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(ActivityModule(this))
                .appComponent((application as App).appComponent)
                .build()
    }

    override fun onFragmentAttached() {
        // Nothing yet
    }

    override fun onFragmentDetached(tag: String) {
        // Nothing yet
    }

    /**
     * Negative button for the sign-in prompts: the TAG_NO_LOGIN, TAG_CHAT_DIALOG,
     * TAG_NO_LOGIN_LIST and TAG_NO_LOGIN_FAVORIT branches do the same thing. Each opens
     * LoginActivity at RegisterVerifyEmailFragment with an empty bundle and finishes this
     * activity. Settings and payment-cancel tags do nothing here.
     */
    override fun onNegativeButtonClick(tag: String) {
        when(tag){
            Constants.TAG_NO_LOGIN ->{
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, RegisterVerifyEmailFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, RegisterVerifyEmailFragment::class.java.canonicalName)
                startActivity(intent)
                overridePendingTransition(R.anim.from_right, R.anim.to_left)
                finish()
            }
            Constants.TAG_CHAT_DIALOG ->{
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, RegisterVerifyEmailFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, RegisterVerifyEmailFragment::class.java.canonicalName)
                startActivity(intent)
                overridePendingTransition(R.anim.from_right, R.anim.to_left)
                finish()
            }
            Constants.TAG_NO_LOGIN_LIST -> {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, RegisterVerifyEmailFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, RegisterVerifyEmailFragment::class.java.canonicalName)
                startActivity(intent)
                overridePendingTransition(R.anim.from_right, R.anim.to_left)
                finish()
            }
            Constants.TAG_NO_LOGIN_FAVORIT -> {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, RegisterVerifyEmailFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, RegisterVerifyEmailFragment::class.java.canonicalName)
                startActivity(intent)
                overridePendingTransition(R.anim.from_right, R.anim.to_left)
                finish()
            }
            Constants.TAG_START_SETTING_APP -> {}
            Constants.TAG_PAYMENT_CANCEL_TRANSACTION -> {}
        }
    }

    /**
     * Positive button, matched on the tag given to showCustomDialog. Branches that open an
     * activity call finish, so this activity is left after the new one starts.
     */
    override fun onPositiveButtonClick(tag: String) {
        when(tag){
            LoginFragment::class.java.canonicalName -> {
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, HomeFragmentBundle())
                // The cast to String? picks the String overload of putExtra; a bare null would be
                // ambiguous between overloads.
                intent.putExtra(Constants.KEY_FRAGMENT, null as String?)
                startActivity(intent)
                // from_left/to_right is used when returning to home or login, and
                // from_right/to_left when moving forward to the login flow.
                overridePendingTransition(R.anim.from_left, R.anim.to_right)
                finish()
            }
            RegisterDetailFragment::class.java.canonicalName ->{
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, LoginFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, null as String?)
                startActivity(intent)
                overridePendingTransition(R.anim.from_left, R.anim.to_right)
                finish()
            }
            RegisterVerifyEmailFragment::class.java.canonicalName ->{
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, LoginFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, null as String?)
                startActivity(intent)
                overridePendingTransition(R.anim.from_left, R.anim.to_right)
                finish()
            }
            Constants.TAG_NO_LOGIN ->{
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, LoginFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, null as String?)
                startActivity(intent)
                overridePendingTransition(R.anim.from_right, R.anim.to_left)
                finish()
            }
            // Too many OTP attempts sends the user back to the login fragment inside this activity
            // instead of starting a new one.
            Constants.TAG_OVER_LIMIT_OTP ->{
                backFragment(LoginFragment())
            }
            Constants.TAG_ALERT_SHOW_CONTENT_NOTIFICATION ->{
                //Do Nothing
            }
            Constants.TAG_OVERLIMIT_PRODUCT_PRICE ->{
                // Over the price limit, the user is sent forward to the package description
                // screen.
                nextFragment(DescriptionPackageFragment())
            }
            Constants.TAG_CHAT_DIALOG ->{
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, LoginFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, null as String?)
                startActivity(intent)
                overridePendingTransition(R.anim.from_right, R.anim.to_left)
                finish()
            }
            Constants.TAG_NO_LOGIN_LIST ->{
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, LoginFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, null as String?)
                startActivity(intent)
                overridePendingTransition(R.anim.from_right, R.anim.to_left)
                finish()
            }
            Constants.TAG_NO_LOGIN_FAVORIT ->{
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, LoginFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, null as String?)
                startActivity(intent)
                overridePendingTransition(R.anim.from_right, R.anim.to_left)
                finish()
            }
            Constants.TAG_START_SETTING_APP -> {
                startSetting()
            }

            Constants.TAG_PAYMENT_CANCEL_TRANSACTION -> {
                backFragment(DescriptionPackageFragment())
            }
            // Logout runs in this order: remove the stored user row, mark the session logged out,
            // clear the data manager and sign out of Firebase. Only then does it restart
            // HomeActivity with a fresh home bundle, so the new screen opens without the old user.
            Constants.TAG_LOGOUT -> {
                //Delete Database
                dataManager.deleteUserDetailFromDatabase()
                //Clear Session App
                sessionApp.setLogOutApp()
                dataManager.clear()
                FirebaseAuth.getInstance().signOut()
                val intent = Intent(this, HomeActivity::class.java)
                intent.putExtra(Constants.KEY_BUNDLE, HomeFragmentBundle())
                intent.putExtra(Constants.KEY_FRAGMENT, null as String?)
                startActivity(intent)
                overridePendingTransition(R.anim.from_left, R.anim.to_right)
                finish()
            }
            Constants.TAG_CONFIRM_PACKAGE ->{
                //Do Nothing
            }

            PackageFragment::class.java.canonicalName -> {
                backFragment(AccountFragment())
            }

            HomeFragment::class.java.canonicalName -> {
                // finishAndRemoveTask exists from API 21, which is LOLLIPOP; older devices fall
                // back to finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask()
                } else {
                    finish()
                }
                // Ends the whole process after the activity is finished, so nothing of the app
                // stays running.
                System.exit(0)
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the previous one.
     */
    fun setBaseActivityListener(callback: BaseActivityListener) {
        baseActivityCallBack = callback
    }

    /**
     * Builds a dialog that always shows the close icon; singleButton chooses the one-button
     * layout. The tag is both the fragment manager tag and the string the click handlers in this
     * class match on.
     */
    fun showCustomDialog(message:String,positive:String,negative:String,tag:String,singleButton:Boolean) {
        fragment = AlertDialogStyleAppHandler.Builder()
                .setMessage(message)
                .setPositive(positive)
                .setNegative(negative)
                .setHideIconClose(false)
                .setTypeSingleButton(singleButton)
                .build()
        fragment?.show(supportFragmentManager, tag)
    }

    /**
     * Called by the hosted fragments to record where the user is. The next back press uses
     * viewName to choose a branch and parcelModel to rebuild the previous screen's arguments.
     */
    override fun storedCurrentView(viewName: String,parcelModel:Parcelable?) {
        currentView = viewName
        fragmentdataModel = parcelModel
    }
}
