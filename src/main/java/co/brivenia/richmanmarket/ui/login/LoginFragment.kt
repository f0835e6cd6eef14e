/*
 * Drives the login screen: it checks the email and password fields with Saripaar annotations and,
 * on a valid login click, builds request headers and hands the credentials to the presenter. The
 * presenter is attached in initView and calls back through the LoginContract.View methods, asking
 * this fragment to sign into Firebase with a custom token, request the notification dashboard,
 * store its result or clear the password. Click subscriptions live in disposeBag, which is cleared
 * when the view is destroyed, while the Firebase auth listener is added in onStart and removed in
 * onStop. dataObj comes from the arguments built by newInstance and is marked for state saving
 * with @State.
 */
package co.brivenia.richmanmarket.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.UserDataResponseModel
import co.brivenia.richmanmarket.data.model.home.list_noti.NotificationDashBoardResponseModel
import co.brivenia.richmanmarket.data.model.login.LoginRequestModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.login.bundle.LoginFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.toast

import com.evernote.android.state.State
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseAuth
import com.jakewharton.rxbinding2.view.RxView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Email
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order
import com.mobsandgeeks.saripaar.annotation.Password

import es.dmoral.toasty.Toasty

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_login.*

class LoginFragment : BaseFragment(), LoginContract.View, Validator.ValidationListener {

    // Holds the click subscriptions made in initView, so they can all be dropped together when the
    // view goes away.
    @Inject
    lateinit var disposeBag: CompositeDisposable

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var mPresenter: LoginContract.Presenter<LoginContract.View, LoginContract.ActivityView>

    @Inject
    lateinit var sessionApp: SessionAppManager

    private var validator: Validator? = null

    private var mAuthListener: FirebaseAuth.AuthStateListener? = null

    @Inject
    lateinit var mAuth: FirebaseAuth

    private val TAG_FRAGMENT: String = LoginFragment::class.java.canonicalName

    // Rules on this field run in sequence order, so a password of "abc" passes NotEmpty (1) but
    // fails Length (2); @Order 2 puts this field after the email field.
    @Password(scheme = Password.Scheme.ANY, message = "Must be 0-9 or a-z A-Z.", sequence = 3)
    @Length(min = 6, message = "Please enter your password at least 6 character.", sequence = 2)
    @NotEmpty(message = "Please enter your password.", sequence = 1)
    @Order(value = 2)
    private var validatePassword: EditText? = null

    @Email(sequence = 2)
    @NotEmpty(message = "Please enter your email.", sequence = 1)
    @Order(value = 1)
    private var validateEmail: EditText? = null

    // Only the validation callbacks set this, and the login click reads it right after calling
    // validate().
    private var validated: Boolean = false

    @State
    var dataObj: LoginFragmentBundle? = null

    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    // Returns true only when Play services report SUCCESS; a user-resolvable error shows the
    // resolution dialog, any other error finishes the host activity, and both of those return
    // false.
    private fun checkPlayServices(): Boolean {

        val googleAPI = GoogleApiAvailability.getInstance()

        val result = googleAPI.isGooglePlayServicesAvailable(context)

        if (result != ConnectionResult.SUCCESS) {

            if (googleAPI.isUserResolvableError(result)) {

                googleAPI.getErrorDialog(activity, result, Constants.PLAY_SERVICES_RESOLUTION_REQUEST).show()
            } else {
                activity!!.finish()
            }
            return false
        }
        return true
    }

    // Builds the headers for the notification dashboard request; the !! throws if the data manager
    // has no token stored.
    private fun getHeader(): HashMap<String, String> {

        var map = HashMap<String, String>()

        map[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        map[Constants.TOKEN] = dataManager.provideToken()!!

        return map
    }

    // The HardwareIds warning is suppressed because the login click reads ANDROID_ID.
    @SuppressLint("HardwareIds")
    override fun initView(view: View?, savedInstanceState: Bundle?) {

        mPresenter.onAttach(this)

        mPresenter.setTextTitleToLogin(resources.getString(R.string.text_login_uppercase))

        mAuthListener = FirebaseAuth.AuthStateListener { fireBaseAuth ->

            fireBaseAuth.currentUser
        }

        RxView.clicks(btnLogin)
                .subscribe {

                    // The validation listener sets validated during this call, and the check below
                    // reads that result.
                    validator?.validate()

                    val mobileUniqueID: String = Settings.Secure.getString(
                            context!!.contentResolver,
                            Settings.Secure.ANDROID_ID)

                    if (validated) {

                        val headerMap = HashMap<String, String>()

                        headerMap[Constants.CONTENT] = Constants.CONTENT_VALUE
                        headerMap[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
                        // The !! throws if no notification token has been saved in the session.
                        headerMap[Constants.NOTIFICATION_TOKEN] = sessionApp.getTokenNotification()!!
                        headerMap[Constants.MOBILE_UNIQUE_ID] = mobileUniqueID

                        mPresenter.requestLogin(
                                headerMap,
                                LoginRequestModel(
                                        edtEmail.text.toString(),
                                        edtPassword.text.toString()
                                )
                        )

                    }
                }
                .addTo(disposeBag)

        RxView.clicks(btnRegister)
                .subscribe {
                    mPresenter.goToRegisterVerifyEmailFragment()
                }
                .addTo(disposeBag)

        RxView.clicks(tvForgetPass)
                .subscribe {
                    mPresenter.setGoToForgetPassVerifyEmailFragment()
                }
                .addTo(disposeBag)

        // Runs after the click handlers are wired, passing the current network state and the
        // arguments restored in onCreate.
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
    }

    override fun bindView() {

        // The validator reads these annotated fields, so they must point at the views before a
        // login click is validated.
        validateEmail = edtEmail

        validatePassword = edtPassword
    }

    override fun clearFieldPassword() {
        edtPassword.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this instance across configuration changes, so onCreate and the injection below
        // are not repeated then.
        retainInstance = true

        activityComponent?.inject(this)

        setCurrentView(TAG_FRAGMENT)

        // Arguments are read only on first creation; on re-creation dataObj is not overwritten
        // from them.
        if (savedInstanceState == null) {

            restoreArguments(arguments)

        }

        // The validator scans this fragment's annotated fields and reports each run to
        // onValidationFailed or onValidationSucceeded.
        validator = Validator(this)
        validator?.setValidationListener(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_login, container, false)

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        // clear() disposes the click subscriptions but leaves the container usable for the
        // subscriptions the next initView adds.
        disposeBag.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The !! needs initView to have set the listener before onStart, or it throws.
        mAuth.addAuthStateListener(this.mAuthListener!!)
    }

    override fun onStop() {
        super.onStop()
        if (mAuthListener != null) {
            mAuth.removeAuthStateListener(this.mAuthListener!!)
        }
    }

    override fun onValidationFailed(errors: MutableList<ValidationError>?) {

        validated = false

        // Each failing EditText shows its collated rule messages inline; any other failing view
        // gets them as a toast instead.
        for (error in errors!!) {

            var view = error.view
            var message = error.getCollatedErrorMessage(context)

            if (view is EditText) {

                view.error = message

            } else {

                Toasty.info(context!!, message, Toast.LENGTH_LONG).show()

            }
        }
    }

    override fun onValidationSucceeded() {
        validated = true
    }

    override fun requestLoginWithFireBaseAuth(token: String, dataUser: UserDataResponseModel) {

        // On success the signed-in Firebase user and the server's user data go to the presenter to
        // be saved; on failure only a toast is shown.
        mAuth.signInWithCustomToken(token)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        val user = mAuth.currentUser

                        mPresenter.saveLoggedFireBaseAuth(user!!, dataUser)
                    } else {
                        toast(context!!, "i", "Authentication failed.")
                    }

                }
    }

    override fun requestNotificationDashBoardApi() {
        mPresenter.requestNotificationDashBoard(getHeader())
    }

    override fun updateNotificationDashBoard(model: NotificationDashBoardResponseModel) {
        dataManager.storeNotificationDashBoard(model)
    }

    companion object {

        /**
         * Puts dataObj under KEY_BUNDLE, the key restoreArguments reads in onCreate.
         */
        fun newInstance(dataObj: LoginFragmentBundle): LoginFragment {

            val fragment = LoginFragment()

            val bundle = Bundle()

            bundle.putParcelable(Constants.KEY_BUNDLE, dataObj)

            fragment.arguments = bundle

            return fragment
        }
    }
}
