/*
 * Shows the registration email form: each click on the next button runs Saripaar validation over
 * the annotated email field, and when that passes, sends the typed address to the presenter as a
 * VerifyEmailRequestModel. The bundle is read from the arguments on first creation and kept across
 * recreation through the @State field. The fragment attaches to the injected presenter in initView
 * and detaches in onDestroyView and onDestroy. During subscribe the presenter calls bindView back,
 * which binds the field the validator checks.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.register.verifyemail.VerifyEmailRequestModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.login.bundle.RegisterVerifyEmailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Email
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.mobsandgeeks.saripaar.annotation.Order
import es.dmoral.toasty.Toasty
import javax.inject.Inject

class RegisterVerifyEmailFragment : BaseFragment(), RegisterVerifyEmailContract.View, Validator.ValidationListener {

    companion object {
        /**
         * Stores the bundle under Constants.KEY_BUNDLE, the same key restoreArguments reads it
         * back from.
         */
        fun newInstance(dataObj: RegisterVerifyEmailFragmentBundle) : RegisterVerifyEmailFragment {
            val fragment = RegisterVerifyEmailFragment()
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE, dataObj)
            fragment.arguments = args
            return fragment
        }
    }

    private val TAG_FRAGMENT = RegisterVerifyEmailFragment::class.java.canonicalName

    @State var dataObj : RegisterVerifyEmailFragmentBundle? = null

    @Inject lateinit var mPresenter: RegisterVerifyEmailContract.Presenter<RegisterVerifyEmailContract.View, RegisterVerifyEmailContract.ActivityView>

    /**
     * Rules run in sequence order, so an empty field reports the NotEmpty message before the email
     * format is checked. The field stays null until bindView runs.
     */
    @Order(1)
    @NotEmpty(sequence = 1, message = "Please enter your email.")
    @Email(sequence = 2)
    private var validateEmail : EditText? = null
    /**
     * Written by the validation callbacks and read by the click handler right after validate() is
     * called.
     */
    private var validated = false
    private var validator: Validator? = null

    private fun restoreArguments(args: Bundle?) {
        dataObj = args?.getParcelable(Constants.KEY_BUNDLE)
    }

    override fun initView(view: android.view.View?, savedInstanceState: Bundle?) {
        // Attach this view to the presenter
        mPresenter.onAttach(this)

        mPresenter.setTextTitleToRegister(this.resources.getString(R.string.text_register_uppercase))

        // Set listener to button next, for response clicks event
        RxView.clicks(this.requireView().findViewById<Button>(R.id.btnNext))
        .subscribe {
            // Run the form validation
            validator?.validate()
            // A failed validation leaves this false, so no request is sent until the form passes.
            if (validated) {
                // Send data to presenter by form param bind to VerifyEmailRequestModel
                val email : String = requireView().findViewById<EditText>(R.id.edtEmail).text.toString()
                mPresenter.requestVerifyEmail(VerifyEmailRequestModel(email))
            }
        }

        // Runs after onAttach, so the presenter can already reach this view when it calls
        // bindView.
        mPresenter.subscribe(this!!.context!!, isNetworkAvailable(), dataObj)
    }

    override fun bindView() {
        // Form for bind view
        this.validateEmail = this.requireView().findViewById<EditText>(R.id.edtEmail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the instance is retained, a configuration change destroys only the view.
        // onDestroyView, and with it onDetachView, runs then, while onDestroy and onDetach wait
        // until the fragment is finally removed.
        retainInstance = true
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)

        // On recreation the arguments are skipped, and dataObj comes from the saved state instead.
        if (savedInstanceState == null)
            restoreArguments(arguments)

        // For form validate
        this.validator = Validator(this)
        this.validator!!.setValidationListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_register_vertify_email, container, false)
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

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

    /**
     * Each error is shown on its EditText through setError, or as a long Toasty message when the
     * failing view is not an EditText. The error list must be non-null, because of the !!.
     */
    override fun onValidationFailed(errors: MutableList<ValidationError>?) {
        validated = false
        for (error in errors!!) {
            val view = error.view
            val message = error.getCollatedErrorMessage(this!!.context)
            // Display error messages ;)
            if (view is EditText)
                view!!.setError(message)
            else {
                Toasty.info(this!!.context!!, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onValidationSucceeded() {
        validated = true
    }

    override fun showVerified(error: String) {
    }

}
