/*
 * Shows a contact form, checks the name, detail and phone inputs, and sends them to the server
 * through the presenter. onCreate injects dependencies, reads the starting bundle and sets up the
 * validator. initView attaches the presenter, wires the send and cancel buttons, then calls the
 * presenter's subscribe, which calls back bindView to give the three text fields to the validator.
 * A send click runs validation, and the listener callbacks set the validated flag that decides
 * whether the request is made.
 */
package co.brivenia.richmanmarket.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.model.home.contact.ContactUsRequestModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialCheckBox
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialSpinner
import co.brivenia.richmanmarket.ui.home.bundle.ContactUsFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order
import com.rey.material.widget.CheckBox
import com.rey.material.widget.Spinner

import es.dmoral.toasty.Toasty

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_contact_us.view.*

class ContactUsFragment : BaseFragment(), ContactUsContract.View, Validator.ValidationListener {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var mPresenter: ContactUsContract.Presenter<ContactUsContract.View, ContactUsContract.ActivityView>

    // region @State variable
    @State
    var dataObj: ContactUsFragmentBundle? = null
    // endregion

    // region @NotEmpty, @Length validate variable
    @NotEmpty(sequence = 1, message = "Please enter your name.")
    @Order(1)
    private var validateEditTextName: EditText? = null

    @NotEmpty(sequence = 1, message = "Please enter your detail.")
    @Order(2)
    private var validateEditTextDetail: EditText? = null

    // Phone is checked for emptiness first, then for length; a 15-character entry, for example,
    // passes the first rule and fails with "Invalid phone number.".
    @NotEmpty(sequence = 1, message = "Please enter your phone number.")
    @Length(sequence = 2, max = 14, message = "Invalid phone number.")
    @Order(3)
    private var validateEditTextPhone: EditText? = null

    private var validator: Validator? = null

    // endregion

    private var validated: Boolean = false
    private val TAG_FRAGMENT = ContactUsFragment::class.java.canonicalName

    companion object {

        /**
         * Puts the bundle under Constants.KEY_BUNDLE in the arguments, where onCreate reads it
         * back on first creation.
         */
        fun newInstance(dataObj: ContactUsFragmentBundle?): ContactUsFragment {
            val bundle = Bundle()
            val fragment = ContactUsFragment()

            bundle.putParcelable(Constants.KEY_BUNDLE, dataObj)

            fragment.arguments = bundle

            return fragment
        }
    }

    // Builds the request headers from a fixed authorization value and the stored token;
    // provideToken must return a non-null token, because the !! throws otherwise.
    private fun getHeader(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        params[Constants.TOKEN] = dataManager.provideToken()!!
        return params
    }

    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    override fun initView(view: View?, bundle: Bundle?) {
        // Attaching comes first because the subscribe call at the end of this method uses the
        // presenter's view, which calls back bindView.
        mPresenter.onAttach(this)

        RxView.clicks(this.view!!.btnSend!!).subscribe {
            // The request relies on onValidationSucceeded or onValidationFailed having set
            // validated during this call; a failed check leaves it false and nothing is sent.
            validator?.validate()
            if (validated) {
                mPresenter.requestContactUsApi(getHeader(), ContactUsRequestModel(
                        this.view!!.edtName!!.text.toString(),
                        this.view!!.edtDetail!!.text.toString(),
                        this.view!!.edtPhone!!.text.toString()
                ))
            }
        }

        // Cancel leaves the screen the same way a successful send does, through backToAccount.
        RxView.clicks(this.view!!.btnCancel!!).subscribe { backToAccount() }

        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
    }

    override fun backToAccount() {
        activity!!.onBackPressed()
    }

    override fun bindView() {
        // Gives the annotated fields their views; they stay null until the presenter's subscribe
        // calls this, so the validator has nothing to check before then.
        validateEditTextName = view!!.edtName!!
        validateEditTextDetail = view!!.edtDetail!!
        validateEditTextPhone = view!!.edtPhone!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this fragment instance across configuration changes instead of creating a new one.
        retainInstance = true
        val activityComponent = activityComponent
        if (activityComponent != null) {
            activityComponent.inject(this)
        }
        setCurrentView(Constants.TAG_BACK_TO_PROFILE)

        // Arguments are read only on first creation; after recreation, dataObj keeps its @State
        // value, which the generated saver writes and reads.
        if (savedInstanceState == null)
            restoreArguments(arguments)

        validator = Validator(this)

        // Registers adapters so the validator can read values from these material CheckBox and
        // Spinner widgets.
        val materialCheckBox = AdapterMaterialCheckBox()
        val spinnerAdapter = AdapterMaterialSpinner()
        validator?.registerAdapter(CheckBox::class.java, materialCheckBox)
        validator?.registerAdapter(Spinner::class.java, spinnerAdapter)
        validator?.setValidationListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    // region onValidationFailed, onValidationSucceeded
    override fun onValidationFailed(errors: MutableList<ValidationError>?) {
        // Reset to false so that an earlier success cannot let a later invalid form through.
        validated = false
        for (item in errors!!) {
            val view = item.view
            val message = item.getCollatedErrorMessage(context)
            // Display error messages ;)
            if (view is EditText) {
                view.error = message
            } else if (view is CheckBox) {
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
