/*
 * Runs the login, registration and forgotten-password flow in one activity by swapping fragments
 * in a single container. Injected presenters, one per screen, are attached to this activity in
 * initView; they then drive it through the ActivityView callbacks here, which push fragments with
 * nextFragment or return with backFragment from BaseActivity. The loading, error and progress
 * views are shown and hidden directly by showLoading, hideLoading and showError. onCreate must
 * inject before building the view, because initView reads the injected disposeBag and presenters,
 * and only then picks the first fragment from the intent extras.
 */
package co.brivenia.richmanmarket.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.Snackbar
import android.view.View
import android.widget.RelativeLayout

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.ui.base.BaseActivity
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertDialogStyleAppHandler
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyRefenceFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.LoginFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterOTPEmailFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterVerifyEmailFragmentBundle
import co.brivenia.richmanmarket.utils.ActivityUtils
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.showSnackBar
import co.brivenia.richmanmarket.utils.Extension.toast

import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login_container.*

import pl.aprilapps.switcher.Switcher

class LoginActivity : BaseActivity(),
    BaseActivity.BaseActivityListener,
    ConditionContract.ActivityView,
    ForgetPassContract.ActivityView,
    ForgetPassVerifyEmailContract.ActivityView,
    ForgetPassVerifyReferenceContract.ActivityView,
    LoginContract.ActivityView,
    RegisterDetailContract.ActivityView,
    RegisterOTPEmailContract.ActivityView,
    RegisterVerifyEmailContract.ActivityView,
    AlertDialogStyleAppHandler.OnDialogListener {

    /**
     * Tag under which the first fragment is added; onCreate looks it up to tell a fresh start from
     * a recreated activity.
     */
    private val TAG_ACTIVITY = LoginActivity::class.java.canonicalName

    /**
     * Holds the click subscriptions made in initView and is disposed in onDestroy.
     */
    @Inject
    lateinit var disposeBag: CompositeDisposable
    /**
     * Only one listener is kept, so a later setActivityListener call replaces the earlier one;
     * onBaseBackPressed does nothing while it is null.
     */
    private var callback: ActivityListener? = null

    @Inject
    lateinit var mConditionPresenter: ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>

    @Inject
    lateinit var mForgetPassPresenter: ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>

    @Inject
    lateinit var mRegisterForgetPassVerifyEmailPresenter: ForgetPassVerifyEmailContract.Presenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>

    @Inject
    lateinit var mRegisterForgetPassVerifyReferencePresenter: ForgetPassVerifyReferenceContract.Presenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>

    @Inject
    lateinit var mLoginPresenter: LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>

    @Inject
    lateinit var mRegisterDetailPresenter: RegisterDetailContract.Presenter<RegisterDetailContract.View, RegisterDetailContract.ActivityView>

    @Inject
    lateinit var mRegisterOTPEmailPresenter: RegisterOTPEmailContract.Presenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>

    @Inject
    lateinit var mRegisterVerifyEmailPresenter: RegisterVerifyEmailContract.Presenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>

    /**
     * Built in initView over the container, error, progress and empty views; nothing else in this
     * class reads it.
     */
    private var helpfulContent: Switcher? = null

    /**
     * Must run before initView, since reading a lateinit property that has not been injected
     * throws UninitializedPropertyAccessException.
     */
    private fun initDI() {
        activityComponent.inject(this)
    }

    private fun initView() {
        setContentView(R.layout.activity_login_container)

        helpfulContent = Switcher.Builder(this)
            .addContentView(findViewById(R.id.activityContainer))
            .addErrorView(findViewById(R.id.incErrorView))
            .addProgressView(findViewById(R.id.incProgressView))
            .addEmptyView(findViewById(R.id.incEmptyView))
            .build()

        // Routes the on-screen back button through onBackPressed, so it gets the same handling as
        // the system back key.
        RxView.clicks(btnBackPage).subscribe { onBackPressed() }.addTo(disposeBag)
        // Retry hides the error view and goes back to a fresh LoginFragment rather than repeating
        // the request that failed.
        RxView.clicks(btnTryAgain).subscribe { findViewById<RelativeLayout>(R.id.incErrorView).visibility =
            View.GONE; goToBackLoginFragment() }.addTo(disposeBag)

        // Registers this activity so that BaseActivity calls onBaseBackPressed.
        super.setBaseActivityListener(this)
        // Each presenter receives this activity as its ActivityView, which is how it reaches the
        // navigation and loading methods below.
        mLoginPresenter.onAttachActivity(this)
        mRegisterForgetPassVerifyEmailPresenter.onAttachActivity(this)
        mRegisterForgetPassVerifyReferencePresenter.onAttachActivity(this)
        mRegisterVerifyEmailPresenter.onAttachActivity(this)
        mRegisterOTPEmailPresenter.onAttachActivity(this)
        mRegisterDetailPresenter.onAttachActivity(this)
        mForgetPassPresenter.onAttachActivity(this)
        mConditionPresenter.onAttachActivity(this)
    }


    override fun changeTextTitle(text: String) {
        tvTitle.text = text
    }

    /**
     * Builds a new LoginFragment with no bundle instead of reusing an earlier instance.
     */
    override fun goToBackLoginFragment() {
        super.backFragment(LoginFragment())
    }

    override fun goToBackRegisterDetailFragment(dataObj: RegisterDetailFragmentBundle?) {
        backFragment(RegisterDetailFragment.newInstance(dataObj))
    }

    /**
     * Sets the title before pushing the fragment, so the new screen opens with the condition
     * title.
     */
    override fun goToConditionFragment(model: ConditionFragmentBundle) {
        changeTextTitle(getString(R.string.text_condition))
        hideLogoTitle()
        nextFragment(ConditionFragment.newInstance(model))
    }

    override fun goToForgetPassFragment(dataObj: ForgetPassFragmentBundle?) {
        nextFragment(ForgetPassFragment.newInstance(dataObj))
    }

    /**
     * newInstance is given a non-null bundle here, so a null dataObj throws NullPointerException
     * before any fragment is shown.
     */
    override fun goToForgetPassVerifyReferenceFragment(dataObj: ForgetPassVerifyRefenceFragmentBundle?) {
        nextFragment(ForgetPassVerifyReferenceFragment.newInstance(dataObj!!))
    }

    override fun goToHomeActivity(dataObj: Parcelable?) {
        // The explicit null String for KEY_FRAGMENT selects the putExtra overload that takes a
        // String.
        startActivity(
            Intent(this@LoginActivity, HomeActivity::class.java).putExtra(
                Constants.KEY_BUNDLE,
                dataObj
            ).putExtra(
                Constants.KEY_FRAGMENT, null as String?)
        )
        // The new screen slides in from the right while the old one leaves to the left.
        overridePendingTransition(
            R.anim.from_right,
            R.anim.to_left
        )
        // Finishing removes this activity from the back stack, so back from HomeActivity does not
        // return to login.
        this.finish()
    }

    override fun goToRegisterDetailFragment(dataObj: RegisterDetailFragmentBundle?) {
        nextFragment(RegisterDetailFragment.newInstance(dataObj))
    }

    override fun goToRegisterOTPEmailFragment(dataObj: RegisterOTPEmailFragmentBundle?) {
        nextFragment(RegisterOTPEmailFragment.newInstance(dataObj))
    }

    override fun goToRegisterVerifyEmailFragment() {
        nextFragment(RegisterVerifyEmailFragment())
    }

    override fun hideButtonBack() {
        btnBackPage.visibility = View.GONE
    }

    override fun hideLoading() {
        incProgressView.visibility = View.GONE
    }

    override fun hideLogoTitle() {}

    override fun hideMenuBottomBar() {}

    override fun onBaseBackPressed() {
        // Forwards back presses to the fragment that registered itself through
        // setActivityListener.
        callback?.let { it.onBackPressed() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDI()
        initView()

        // If a fragment with TAG_ACTIVITY already exists, the activity is being recreated and the
        // fragment manager restores it, so the method returns early. Otherwise a missing
        // KEY_FRAGMENT starts at LoginFragment, and a KEY_FRAGMENT equal to
        // RegisterVerifyEmailFragment's canonical name starts at that screen. Any other value
        // returns without adding a fragment.
        var fragment: BaseFragment?
        val currentContainer = supportFragmentManager.findFragmentByTag(TAG_ACTIVITY)
        if (currentContainer == null && intent?.getStringExtra(Constants.KEY_FRAGMENT) == null) {
            // The cast is to a non-null type, so the KEY_BUNDLE extra has to be present for this
            // branch.
            fragment = LoginFragment.newInstance(intent.getParcelableExtra(Constants.KEY_BUNDLE) as LoginFragmentBundle)
        } else if (currentContainer == null && intent?.getStringExtra(Constants.KEY_FRAGMENT) == RegisterVerifyEmailFragment::class.java.canonicalName) {
            fragment = RegisterVerifyEmailFragment.newInstance(intent.getParcelableExtra(Constants.KEY_BUNDLE) as RegisterVerifyEmailFragmentBundle)
        } else return
        // Only reached from one of the two branches above, each of which sets the fragment.
        fragment?.let {
            with(ActivityUtils) { addFragment(
                it,
                R.id.containerView,
                TAG_ACTIVITY
            ) }
        }
    }

    override fun onDestroy() {
        // Disposes the subscriptions before the base class tears down, so the click handlers stop
        // before the views go away.
        disposeBag.dispose()
        super.onDestroy()
    }

    override fun overLimitResendOTP() {
        // Built with setTypeSingleButton(true) and an empty negative label; the tag tells this
        // dialog apart in the fragment manager.
        AlertDialogStyleAppHandler.Builder()
            .setMessage(getString(R.string.text_limit_otp))
            .setPositive(getString(R.string.text_btn_confirm))
            .setNegative("")
            .setHideIconClose(true)
            .setTypeSingleButton(true)
            .build().show(supportFragmentManager, Constants.TAG_OVER_LIMIT_OTP)
    }

    override fun setActivityListener(callback: ActivityListener) {
        this.callback = callback
    }

    override fun setGoToForgetPassVerifyEmailFragment() {
        nextFragment(ForgetPassVerifyEmailFragment())
    }

    override fun showButtonBack() {
        btnBackPage.visibility = View.VISIBLE
    }

    override fun showError(error: String) {
        // Hides the progress view first so it does not stay visible alongside the error view; the
        // error text itself is not displayed.
        hideLoading()
        incErrorView.visibility = View.VISIBLE
    }

    override fun showLoading(status: String) {
        // The status text is set before the progress view is made visible, so an earlier status is
        // not shown.
        incProgressText.text = status
        incProgressView.visibility = View.VISIBLE
    }

    override fun showLogoTitle() {}

    override fun showNoConnectionError() {
        mainView.showSnackBar(getString(R.string.text_check_internet), Snackbar.LENGTH_LONG)
    }

    override fun showSuccess(text: String) {
        toast(this, "s", text)
    }

    override fun showToast(error: String) {
        // Also hides any loading view, so the toast path ends a pending request's progress
        // display.
        toast(this, "i", error)
        hideLoading()
    }

    override fun startSettingApp() {
        // Same builder as overLimitResendOTP, but with both buttons and its own tag.
        AlertDialogStyleAppHandler.Builder()
            .setMessage(getString(R.string.text_go_setting_app))
            .setPositive(getString(R.string.text_btn_confirm))
            .setNegative(getString(R.string.text_btn_cancel))
            .setHideIconClose(true)
            .setTypeSingleButton(false)
            .build().show(supportFragmentManager, Constants.TAG_START_SETTING_APP)
    }


    companion object {
        /**
         * Returns an intent with no extras; callers add KEY_BUNDLE and KEY_FRAGMENT, which
         * onCreate reads to choose the first screen.
         */
        fun getIntent(context: Context) =
            Intent(context, LoginActivity::class.java)
    }

    /**
     * Implemented by whichever fragment wants to handle back presses passed on by
     * onBaseBackPressed.
     */
    interface ActivityListener {
        fun onBackPressed()
    }
}
