/*
 * Screen step where the user types the reference code sent by email during a password reset. The
 * email arrives in a parcelable bundle through newInstance and is kept in dataObj across
 * recreation. On each Next click the Saripaar validator runs first. Only when its success callback
 * has set validated does the fragment build a request model from that email and the typed code and
 * pass it to the presenter, which handles loading, toasts and navigation.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.login.forget_password.ForgetPasswordReferenceRequestModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyRefenceFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order

import es.dmoral.toasty.Toasty

import javax.inject.Inject

class ForgetPassVerifyReferenceFragment : BaseFragment(), ForgetPassVerifyReferenceContract.View, Validator.ValidationListener {

    private val TAG_FRAGMENT= ForgetPassVerifyReferenceFragment::class.java.canonicalName

    @State
    var dataObj : ForgetPassVerifyRefenceFragmentBundle? = null

    @Inject
    lateinit var mPresenter: ForgetPassVerifyReferenceContract.Presenter<ForgetPassVerifyReferenceContract.View, ForgetPassVerifyReferenceContract.ActivityView>

    // region Validator Field
    @NotEmpty(sequence = 1, message="Please enter password reference from your email.")
    @Order(1)
    private lateinit var validateReference: EditText

    private var validator: Validator? = null
    private var validated = false
    // endregion

    companion object {
        /**
         * The bundle goes under Constants.KEY_BUNDLE, the same key restoreArguments reads in
         * onCreate.
         */
        fun newInstance(dataObj: ForgetPassVerifyRefenceFragmentBundle): ForgetPassVerifyReferenceFragment {
            val fragment = ForgetPassVerifyReferenceFragment()
            val bundle = Bundle()
            bundle.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun restoreArguments(bundle : Bundle?){
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    /**
     * The presenter's subscribe calls this, so the Saripaar-annotated field points at the edit
     * text before any Next click validates it.
     */
    override fun bindView() {
        validateReference = view!!.findViewById(R.id.edtReference) as EditText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so dataObj and the injected presenter
        // survive without onCreate running again.
        retainInstance = true
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)

        // A null savedInstanceState means a first creation; after recreation dataObj comes from
        // saved state instead of the arguments.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }

        // Validator
        validator = Validator(this)
        validator?.setValidationListener(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(
            R.layout.fragment_forget_pass_vertify_reference,
            container,
            false
    )

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    /**
     * onDestroyView only detaches the view; the full presenter detach waits for onDestroy.
     */
    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    // region Action Events
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)

        val text = resources.getString(R.string.text_forgot_password)
        mPresenter.setTextTitleToForgetPasswordVerifyEmail(text)

        RxView.clicks(this.view!!.findViewById(R.id.btnNext) as Button).subscribe {
            // validate() reports through onValidationSucceeded or onValidationFailed, and those
            // callbacks set validated before the check below reads it.
            validator?.validate()

            if(validated){
                // dataObj must be non-null here; a fragment built without the bundle throws at
                // this !!.
                val email = dataObj!!.email
                val reference = this.view!!.findViewById(R.id.edtReference) as EditText
                val dataModel = ForgetPasswordReferenceRequestModel(
                        email,
                        reference.text.toString()
                )

                mPresenter.requestForgetPassVerifyReferenceApi(dataModel, dataObj!!.email)
            }
        }

        // call subscribe at presenter
        mPresenter.subscribe(
                context!!,
                isNetworkAvailable(),
                dataObj
        )
    }

    /**
     * Clearing validated means a success from an earlier click cannot send the request. Each error
     * is shown on the field if it is an EditText, otherwise as a long toast.
     */
    override fun onValidationFailed(errors: MutableList<ValidationError>?) {
        validated = false

        for (error in errors!!) {
            val view = error.view
            val message = error.getCollatedErrorMessage(context)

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
    // endregion
}
