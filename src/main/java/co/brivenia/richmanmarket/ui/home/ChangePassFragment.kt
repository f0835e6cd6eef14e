/*
 * Runs a change-password screen. Clicking Save runs Saripaar validation on the new and confirm
 * fields, then separately checks that the old-password field is not empty. If both checks pass, it
 * asks the presenter to call the old-password check API. The validator is set up in onCreate, and
 * its listener callbacks set the `validated` flag, which the click handler reads right after
 * calling validate(). The presenter is attached in initView and detached in onDestroyView and
 * onDestroy. dataObj is read from arguments only on first creation and is otherwise kept through
 * @State.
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
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.edit_profile.chage_password.CheckOldPasswordRequestModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialCheckBox
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialSpinner
import co.brivenia.richmanmarket.ui.home.bundle.ChangePassFragmentBundle
import co.brivenia.richmanmarket.utils.Constants

import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword
import com.mobsandgeeks.saripaar.annotation.Length
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order
import com.mobsandgeeks.saripaar.annotation.Password
import com.rey.material.widget.CheckBox
import com.rey.material.widget.Spinner

import es.dmoral.toasty.Toasty

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_change_pass.view.*

class ChangePassFragment: BaseFragment(), ChangePassContract.View, Validator.ValidationListener{

    companion object {

        /**
         * Stores dataObj, which may be null, under Constants.KEY_BUNDLE. onCreate reads it back
         * through restoreArguments only when there is no saved state.
         */
        fun newInstance(dataObj: ChangePassFragmentBundle?): ChangePassFragment {

            val fragment = ChangePassFragment()
            val bundle = Bundle()
            bundle.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = bundle

            return fragment
        }
    }

    // Receives this fragment in initView, gets onDetachView when the view is destroyed and
    // onDetach when the fragment is destroyed.
    @Inject lateinit var mPresenter: ChangePassContract.Presenter<ChangePassContract.View, ChangePassContract.ActivityView>
    @Inject lateinit var disposeBag: CompositeDisposable
    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var sessionApp: SessionAppManager

    // Saved and restored under the key "DataObj" by ChangePassFragment$$StateSaver, so after
    // recreation it comes from saved state rather than from arguments.
    @State var dataObj: ChangePassFragmentBundle? = null
    private val TAG_FRAGMENT = ChangePassFragment::class.java.canonicalName

    // Rules run by sequence: not empty, then at least 6 characters, then the ANY password scheme.
    // @Order(1) checks this field before the confirm field.
    @Password(scheme = Password.Scheme.ANY, message = "Must be 0-9 or a-z A-Z.", sequence = 3)
    @Length(min = 6, message = "Please enter your password at least 6 character.", sequence = 2)
    @NotEmpty(message = "Please enter your password.", sequence = 1)
    @Order(1)
    private var validateNewPassword: EditText? = null

    // Passes only when its text equals the @Password-annotated new-password field, after the
    // non-empty and length checks.
    @ConfirmPassword
    @Length(min = 6, message = "Please enter your password at least 6 character.", sequence = 2)
    @NotEmpty(message = "Please enter your password.", sequence = 1)
    @Order(2)
    private var validateConfirmNewPassword: EditText? = null


    private var validator: Validator? = null
    // Holds the outcome of the latest validation. onValidationFailed or the empty-old-password
    // check set it to false.
    private var validated: Boolean = false

    // Builds a fresh header map on each request. The `!!` throws NullPointerException if no token
    // is stored.
    private fun getHeader(): HashMap<String, String> {
        val map: HashMap<String, String> = HashMap()
        map[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        map[Constants.TOKEN] = dataManager.provideToken()!!
        return map
    }

    private fun restoreArguments(bundle: Bundle?) {

        // A null bundle or a missing key leaves dataObj null.
        dataObj = bundle?.getParcelable<ChangePassFragmentBundle?>(Constants.KEY_BUNDLE)

    }

    override fun initView(view: View?, bundle: Bundle?) {

        mPresenter.onAttach(this)
        RxView.clicks(requireView().btnSave).subscribe {

            validator?.validate()

            // An empty old password blocks the request even when the new-password fields pass. Its
            // error is shown on the old-password field.
            if(requireView().edtOlePass.text.toString() == ""){
                validated = false
                requireView().edtOlePass.error = "Please enter your old password."
                Toasty.info(context!!, "Please enter your old password.", Toast.LENGTH_LONG).show()
            }

            // True only if Saripaar succeeded and the old password was non-empty. The old password
            // goes in the request model, and the new password is passed as a separate string.
            if(validated){
                requireView().edtNewPass.error = null
                mPresenter.requestCheckOldPasswordApi(getHeader(), CheckOldPasswordRequestModel(requireView().edtOlePass.text.toString()), requireView().edtNewPass.text.toString())
            }
        }

        // Hands the presenter the context, the current network availability and the restored
        // dataObj.
        mPresenter.subscribe(context!!,
                isNetworkAvailable(),
                dataObj)
    }

    override fun bindView() {

        // The annotated validation fields stay null until this runs, so validation depends on it
        // having run first.
        validateNewPassword = requireView().findViewById(R.id.edtNewPass)
        validateConfirmNewPassword = requireView().findViewById(R.id.edtConfirmNewPass)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true

        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)

        // On recreation, dataObj is left to the @State restore instead of being overwritten from
        // arguments.
        if (savedInstanceState == null){
            restoreArguments(arguments)
        }

        // Saripaar scans this fragment's annotated fields to find the views and rules to check.
        validator = Validator(this)

        if (validator != null){
            // IMMEDIATE stops at the first failing view. For example, an empty new password is
            // reported without checking the confirm field.
            validator!!.setValidationMode(Validator.Mode.IMMEDIATE)
        }

        if (validator != null){
            // Lets Saripaar read values from the material CheckBox and Spinner widgets.
            validator!!.registerAdapter(CheckBox::class.java, AdapterMaterialCheckBox())
        }

        if (validator != null){
            validator!!.registerAdapter(Spinner::class.java, AdapterMaterialSpinner())
        }

        if (validator != null){
            validator!!.setValidationListener(this)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_change_pass, container, false)
    }

    override fun onDestroy() {
        // The presenter is detached before the base class tears down.
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    // EditText and CheckBox views show the collated message inline, and any other view gets a
    // toast. `errors!!` throws if Saripaar passes null.
    override fun onValidationFailed(errors: MutableList<ValidationError>?) {
        validated = false
        for (error: ValidationError in errors!!) {
            val view: View? = error.view
            val message = error.getCollatedErrorMessage(context)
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

}
