/*
 * Lets the user choose a new password once they have been through the reset flow. When Save is
 * tapped, Saripaar annotations check the two password fields, and only if that check passes is a
 * request built from the stored email and the new password and passed to the presenter. onCreate
 * injects the presenter, reads the bundle from the arguments on first creation and sets up the
 * validator. initView attaches the presenter, wires the button and calls subscribe, which in turn
 * calls bindView to fill the annotated fields. dataObj survives state saving through @State. The
 * view is detached in onDestroyView and the whole presenter in onDestroy.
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
import co.brivenia.richmanmarket.data.model.login.forget_password.UpdateForgetPasswordRequestModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialCheckBox
import co.brivenia.richmanmarket.ui.custom.component.register.AdapterMaterialSpinner
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassFragmentBundle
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

import javax.inject.Inject

class ForgetPassFragment : BaseFragment(), ForgetPassContract.View, Validator.ValidationListener {

    @Inject
    lateinit var mPresenter: ForgetPassContract.Presenter<ForgetPassContract.View, ForgetPassContract.ActivityView>

    /**
     * Passed to setCurrentView in onCreate to name this screen.
     */
    private val TAG_FRAGMENT = ForgetPassFragment::class.java.canonicalName

    private var validator: Validator? = null

    /**
     * Rules on one field run by their sequence numbers: the empty check first, then a length of at
     * least 6, then the ANY scheme. Order(1) puts this field before the confirmation field, which
     * the IMMEDIATE mode set in onCreate needs.
     */
    @Password(scheme = Password.Scheme.ANY, message = "Must be 0-9 or a-z A-Z.", sequence = 3)
    @NotEmpty(message = "Please enter your password.",sequence = 1)
    @Length(min = 6, message = "Please enter your password at least 6 character.", sequence = 2)
    @Order(1)
    private lateinit var validatePassword: EditText

    @ConfirmPassword
    @NotEmpty(message = "Please enter your password.",sequence = 1)
    @Length(min = 6, message = "Please enter your password at least 6 character.", sequence = 2)
    @Order(2)
    private lateinit var validateConfirmPassword: EditText

    /**
     * Filled from the arguments on first creation, and otherwise restored by the state saver under
     * "DataObj". Its email goes into the request through !!, so a null value throws on a validated
     * Save tap.
     */
    @State
    var dataObj: ForgetPassFragmentBundle? = null

    /**
     * Holds only the result of the most recent validate() call, and each failure resets it to
     * false.
     */
    private var  validated: Boolean = false

    /**
     * The collated message joins the messages of every rule that failed on a view. EditTexts show
     * it inline and any other view gets a long toast. A null list throws through !!.
     */
    override fun onValidationFailed(errors: MutableList<ValidationError>?) {
        this.validated = false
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
        this.validated = true
    }

    override fun initView(view: View?, bundle: Bundle?) {
        mPresenter.onAttach(this)

        // Only the new-password text is sent. The confirmation field only decides whether
        // validation passes.
        RxView.clicks(requireView().findViewById<Button>(R.id.btnSave))
            .subscribe { _ ->
                // The validation listener sets "validated" during validate()
                validator?.validate()

                if (this.validated){
                    mPresenter.requestUpdateForgetPasswordApi(
                        UpdateForgetPasswordRequestModel(
                            dataObj!!.email,
                            requireView().findViewById<EditText>(R.id.edtNewPass).text.toString()
                        )
                    )
                }
            }

        // Runs after the click wiring. The presenter calls bindView back from here, so the
        // lateinit fields are set before any tap can validate. The network flag is read once, at
        // this point.
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
    }

    /**
     * Must run before validate() reads the annotated fields, because any earlier access to the
     * lateinit fields throws.
     */
    override fun bindView() {
        validatePassword = requireView().findViewById(R.id.edtNewPass)
        validateConfirmPassword = requireView().findViewById(R.id.edtConfirmPass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, along with its presenter and validator, across configuration
        // changes, so onDestroy is not reached on rotation.
        retainInstance = true
        activityComponent?.inject(this)

        setCurrentView(TAG_FRAGMENT)

        // When saved state exists, dataObj comes back through the @State restore rather than from
        // the arguments.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }

        // The fragment is both the validated target and the listener. The CheckBox and Spinner
        // adapters let rules read those widget types, although the annotated fields here are
        // EditTexts.
        validator = Validator(this)
        validator?.setValidationMode(Validator.Mode.IMMEDIATE)
        validator?.registerAdapter(CheckBox::class.java, AdapterMaterialCheckBox())
        validator?.registerAdapter(Spinner::class.java, AdapterMaterialSpinner())
        validator?.setValidationListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_update_forget_password, container, false)
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    /**
     * Drops only the view link. The full detach waits for onDestroy, which also runs last for a
     * retained instance.
     */
    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    companion object {
        /**
         * Puts the bundle under Constants.KEY_BUNDLE, the same key restoreArguments reads. A null
         * bundle is accepted here but fails later on Save.
         */
        fun newInstance(
            dataObj: ForgetPassFragmentBundle?
        ): ForgetPassFragment {
            val fragment = ForgetPassFragment()
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = args
            return fragment
        }
    }

    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }
}
