/*
 * Shows the signed-in user's profile, passes menu taps to the presenter and runs logout. initView
 * attaches the presenter, wires button clicks, subscribes, then either requests the profile or
 * shows a login prompt for guests. A profile result fills the text fields and chains the
 * notification dashboard request; that result is stored before a badge update is requested. A
 * confirmed logout dialog calls the logout API, and clearSessionApp wipes local session data and
 * restarts HomeActivity. dataObj comes from the arguments on first creation and from the saved
 * state after recreation.
 */
package co.brivenia.richmanmarket.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.home.profile.InquiryProfileResponseModel
import co.brivenia.richmanmarket.data.singleton.ChatCountBadgerSgt
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.dialog.AlertDialogStyleAppHandler
import co.brivenia.richmanmarket.ui.home.bundle.AccountFragmentBundle
import co.brivenia.richmanmarket.ui.home.bundle.HomeFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.setLoadUrlImageCenterCrop
import com.evernote.android.state.State
import com.google.firebase.auth.FirebaseAuth
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_account.*
import java.util.HashMap
import javax.inject.Inject

class AccountFragment : BaseFragment(), AccountContract.View, AlertDialogStyleAppHandler.OnDialogListener {

    /**
     * Canonical class name, passed to setCurrentView as this screen's tag.
     */
    private val TAG_FRAGMENT = AccountFragment::class.java.canonicalName

    @State
    var dataObj : AccountFragmentBundle? = null

    @Inject
    lateinit var dataManager : DataManager

    @Inject
    lateinit var sessionApp : SessionAppManager

    @Inject
    lateinit var mPresenter : AccountContract.Presenter<AccountContract.View,AccountContract.ActivityView>

    @Inject
    lateinit var disposeBag : CompositeDisposable

    companion object {
        /**
         * Stores the bundle under KEY_BUNDLE; a null dataObj comes back as null in
         * restoreArguments.
         */
        fun newInstance(dataObj: AccountFragmentBundle?): AccountFragment {
            var fragment = AccountFragment()
            var args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Built fresh for each request; the !! throws if provideToken returns null, so a stored token
     * is a precondition.
     */
    private fun getHeader(): HashMap<String, String> {
        var hMap = HashMap<String, String>()
        hMap[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        hMap[Constants.TOKEN] = dataManager.provideToken()!!
        return hMap
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes instead of recreating it.
        retainInstance = true
        (activityComponent)?.inject(this)
        setCurrentView(TAG_FRAGMENT)
        // On recreation dataObj is restored from saved state, so the arguments are not reread and
        // cannot overwrite it.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }
    }

    private fun restoreArguments(bundle: Bundle?) {
        dataObj =  bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_account, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Attach first so the presenter has a view before any click or subscribe can call back
        // into it.
        mPresenter.onAttach(this)
        RxView.clicks(btnEdit).subscribe {
            mPresenter.setGoToEditProfileFragment()
        }
        RxView.clicks(btnPackage).subscribe {
            mPresenter.setGoToPackageFragment()
        }
        RxView.clicks(btnFavorite).subscribe {
            mPresenter.setGoToFavoriteFragment()
        }
        RxView.clicks(btnContactUs).subscribe {
            mPresenter.setGoToContactUsFragment()
        }
        RxView.clicks(btnTermAndCondition).subscribe {
            mPresenter.goToConditionFragment(ConditionFragmentBundle(tagBackFragment = Constants.TAG_BACK_TO_PROFILE))
        }
        // Only opens a confirmation dialog tagged TAG_LOGOUT; the request itself is sent from
        // onPositiveButtonClick.
        RxView.clicks(btnLogOut).subscribe {
            AlertDialogStyleAppHandler
                    .Builder()
                    .setMessage(resources.getString(R.string.text_body_alert_do_you_want_logout))
                    .setPositive(resources.getString(R.string.text_logout))
                    .setNegative(resources.getString(R.string.text_cancel))
                    .setHideIconClose(false)
                    .setTypeSingleButton(false)
                    .build()
                    .show(childFragmentManager, Constants.TAG_LOGOUT)
        }
        // context!! throws if the fragment is not attached at this point.
        mPresenter.subscribe(context!!,isNetworkAvailable(),dataObj)
        if (sessionApp.isLoginApp()){
            mPresenter.requestInquiryProFileApi(getHeader())
        }else{
            val message = resources.getString(R.string.text_body_please_login)
            val cancel = resources.getString(R.string.text_login)
            val comfirm = resources.getString(R.string.text_register)
            showCustomDialog(message, cancel, comfirm, Constants.TAG_NO_LOGIN, false)
        }
    }

    override fun onDestroyView() {
        // The view is detached when its layout goes away, while the full onDetach waits for
        // onDestroy.
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onCloseButtonClick(tag: String) {

    }

    override fun onNegativeButtonClick(tag: String) {

    }

    /**
     * The tag is not checked, so a positive click from any dialog reporting to this listener sends
     * the logout request.
     */
    override fun onPositiveButtonClick(tag: String) {
        mPresenter.requestLogoutApi(getHeader())
    }

    override fun updateNewDataProfileView(model: InquiryProfileResponseModel?) {
        // model!! throws on a null result; an empty or null imagesUrl skips loading, leaving
        // imageProfile unchanged.
        if (!model!!.imagesUrl.isNullOrEmpty()) {
            setLoadUrlImageCenterCrop(context!!, model?.imagesUrl!!, imageProfile)
        }
        tvName.text = model.userDetail?.firstname
        tvId.text = model.userDetail?.userId
        tvCountry.text = model.userDetail?.country
        tvPackage.text = model.userPackage?.packageName
        tvId.text = model.userDetail?.userId
        // Chained here so the dashboard is fetched only after the profile arrives, and only while
        // the session is logged in.
        if (sessionApp.isLoginApp()){
            mPresenter.requestNotificationDashBoard(getHeader())
        }
    }

    override fun updateNotificationDashBoard(model: NotificationDashBoardResponseModel) {
        // The dashboard is stored before the presenter is asked to update the badge.
        dataManager.storeNotificationDashBoard(model)
        mPresenter.updateBadger()
    }

    override fun clearSessionApp() {
        // Clears remote sign-in, chat badge count, the login flag, the stored user detail and the
        // data manager, in that order, before leaving the screen.
        FirebaseAuth.getInstance().signOut()
        ChatCountBadgerSgt.instance.clearBadger()
        sessionApp.setLogOutApp()
        dataManager.deleteUserDetailFromDatabase()
        dataManager.clear()
        // Restart the home screen without any fragment selected
        activity?.let {
            val intent = Intent(it, HomeActivity::class.java)
            intent.putExtra(Constants.KEY_BUNDLE, HomeFragmentBundle())
            // The cast picks the String overload of putExtra, so KEY_FRAGMENT is present but null.
            intent.putExtra(Constants.KEY_FRAGMENT, null as String?)
            it.startActivity(intent)
            it.overridePendingTransition(R.anim.from_left, R.anim.to_right)
            // Finishing after starting the new HomeActivity keeps this screen off the back stack.
            it.finish()
        }
    }
}
