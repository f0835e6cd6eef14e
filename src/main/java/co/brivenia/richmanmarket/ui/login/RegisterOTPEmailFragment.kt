/*
 * Runs the email OTP step of registration. A click on Next validates the code field, then sends
 * the code and the stored reference to the presenter. Resend asks for a new code until a count
 * limit is reached. The data arrives as a parcelable argument and lives in @State fields across
 * recreation, and the reference is replaced when the presenter reports a resent code. Click
 * subscriptions sit in disposeBag and are cleared along with the view.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.register.verifyotp.ResendOTPRequestModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.ResendOTPResponseModel
import co.brivenia.richmanmarket.data.model.register.verifyotp.VerifyOTPRequestModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.login.bundle.RegisterOTPEmailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.toast

import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class RegisterOTPEmailFragment : BaseFragment(), RegisterOTPEmailContract.View, Validator.ValidationListener {

    companion object {

        /**
         * Stores the optional bundle under Constants.KEY_BUNDLE so that restoreArguments can read
         * it back in onCreate.
         */
        fun newInstance(dataObj: RegisterOTPEmailFragmentBundle?): RegisterOTPEmailFragment {
            val eFragment = RegisterOTPEmailFragment()
            val bundle = Bundle()
            bundle.putParcelable(Constants.KEY_BUNDLE, dataObj)
            eFragment.arguments = bundle
            return eFragment
        }
    }

    @Inject
    lateinit var disposeBag: CompositeDisposable

    @Inject
    lateinit var mPresenter: RegisterOTPEmailContract.Presenter<RegisterOTPEmailContract.View, RegisterOTPEmailContract.ActivityView>

    private val TAG_FRAGMENT = RegisterOTPEmailFragment::class.java.canonicalName

    /**
     * Saved and restored by the state saver, so the email and the current reference survive
     * recreation without rereading the arguments.
     */
    @State
    var dataObj: RegisterOTPEmailFragmentBundle? = null

    /**
     * Also persisted, so rotation or process restore does not reset the resend limit.
     */
    @State
    var countResend = 0

    private var validator: Validator? = null

    /**
     * Written only by the validation callbacks and read right after validate() in the Next
     * handler.
     */
    private var validated = false

    @NotEmpty(sequence = 1, message = "Please enter your OTP.")
    @Order(1)
    private var validateOTP: EditText? = null

    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)

        mPresenter.setTextTitleToRegister(resources.getString(R.string.text_register_uppercase))

        RxView.clicks(requireView().findViewById<Button>(R.id.btnNextRegister))
                .subscribe {
                    // In its default mode Saripaar calls the listener before validate() returns,
                    // so validated reflects this click and not an earlier one.
                    validator?.validate()
                    if (validated == true) {
                        mPresenter.requestVerifyOTP(
                                VerifyOTPRequestModel(ref = dataObj?.ref ?: throw NullPointerException(), otp = requireView().findViewById<EditText>(R.id.edtEnterOTP).text.toString())
                        )
                    }
                }
                .addTo(disposeBag)

        RxView.clicks(requireView().findViewById<Button>(R.id.btnResend))
                .subscribe {
                    // The count goes up before the check. The first click makes it 1, and a resend
                    // happens only while the new count is below the limit, which allows one fewer
                    // resend than the constant. Clicks past the limit keep counting.
                    countResend++
                    if (countResend < Constants.MAXIMUM_RESEND_OTP) {
                        mPresenter.requestResendOTP(
                                ResendOTPRequestModel(email = dataObj?.email ?: throw NullPointerException())
                        )
                    }
                    else {
                        mPresenter.overLimitResendOTP()
                    }
                }
                .addTo(disposeBag)

        // Runs after both click handlers are wired and passes the current network state and the
        // bundle.
        mPresenter.subscribe(requireContext(), isNetworkAvailable(), dataObj)
    }

    override fun bindView() {
        validateOTP = requireView().findViewById(R.id.edtEnterOTP)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)
        // On recreation dataObj comes from saved state instead, which may hold a newer ref than
        // the original arguments.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }

        // The Validator reads this fragment's annotated fields, so bindView must set validateOTP
        // before any click triggers validation.
        validator = Validator(this)
        validator?.setValidationListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_otp_email, container, false)
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        // clear, unlike dispose, leaves the bag usable, so the retained instance can add fresh
        // click subscriptions when initView runs for a new view.
        disposeBag.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onValidationFailed(errors: MutableList<ValidationError>?) {
        validated = false
        // Each error goes onto its EditText when it has one and is shown as a toast otherwise.
        for (error in errors!!) {
            val view = error.view
            val message = error.getCollatedErrorMessage(context)
            // Display error messages
            if (view is EditText) {
                run {
                    view.error = message
                }
            }
            else {
                toast(context!!, "i", message)
            }
        }
    }

    override fun onValidationSucceeded() {
        validated = true
    }

    override fun updateNewRef(resendResponseData: ResendOTPResponseModel) {
        // Later verify requests use the reference from the most recent resend.
        dataObj?.ref = resendResponseData.ref
    }
}
