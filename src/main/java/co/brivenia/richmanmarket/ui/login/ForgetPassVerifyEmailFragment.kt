/*
 * Collects an email address for password recovery, checks it with Saripaar annotations and passes
 * it to the presenter. onCreate injects the presenter, reads dataObj from the arguments only on
 * first creation, and builds the validator. initView attaches the presenter, wires the Next button
 * and then calls subscribe, which calls back into bindView so that the annotated field points at
 * the edtEmail widget. Validation results come back through the listener callbacks, which set the
 * validated flag that the click handler reads right after calling validate().
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.model.login.forget_password.ForgetPasswordQuestionRequestModel
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.login.bundle.ForgetPassVerifyEmailFragmentBundle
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
import kotlinx.android.synthetic.main.fragment_forget_pass_vertify_email.*

class ForgetPassVerifyEmailFragment : BaseFragment(), ForgetPassVerifyEmailContract.View,
        Validator.ValidationListener {

    // Passed to setCurrentView in onCreate.
    private val TAG_FRAGMENT = ForgetPassVerifyEmailFragment::class.java.canonicalName

    // Saved and restored by the generated StateSaver class under the key "DataObj", so it survives
    // recreation without rereading the arguments.
    @State
    var dataObj: ForgetPassVerifyEmailFragmentBundle? = null

    @field:[
    Inject]
    lateinit var mPresenter : ForgetPassVerifyEmailContract.Presenter<ForgetPassVerifyEmailContract.View, ForgetPassVerifyEmailContract.ActivityView>

    // The validator scans this field: NotEmpty is checked first (sequence 1), then email format
    // (sequence 2). The field stays null until bindView assigns it.
    @NotEmpty(sequence = 1, message = "Please enter your email.")
    @Email(sequence = 2)
    @Order(1)
    private var validateEmail: EditText? = null
    // Written only by the listener callbacks. A success stays true until a later failure resets
    // it.
    private var validated = false
    private var validator: Validator? = null

    private fun restoreArguments(bundle: Bundle?) {
        // A null bundle or a missing key leaves dataObj null.
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    companion object {

        /**
         * Stores the bundle under Constants.KEY_BUNDLE, the same key restoreArguments reads back.
         */
        fun newInstance(dataObj: ForgetPassVerifyEmailFragmentBundle): ForgetPassVerifyEmailFragment {
            val fragment = ForgetPassVerifyEmailFragment()
            val args = Bundle()
            args.putParcelable(Constants.KEY_BUNDLE,dataObj)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)
        mPresenter.setTextTitleToForgetPasswordVerifyEmail(getString(R.string.text_forgot_password))
        // Each click runs validation again, and the request is sent only if the last result was a
        // success. The email text is passed twice: inside the request model and separately so the
        // presenter can forward it to the next screen.
        RxView.clicks(btnNext).subscribe {
            validator?.validate()
            if (validated){
                val dataModel = ForgetPasswordQuestionRequestModel(edtEmail.text.toString())
                mPresenter.requestForgetPassVerifyEmail(dataModel,edtEmail.text.toString())
            }
        }
        // context!! throws if the fragment is not attached. This call is what triggers bindView
        // through the presenter.
        mPresenter.subscribe(context!!,
                            isNetworkAvailable(),
                            dataObj)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance is kept across configuration changes, so the injected presenter
        // and validator carry over.
        retainInstance = true
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)
        // On recreation the arguments are skipped, and dataObj comes from saved state instead.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }

        // The fragment is passed as the target whose annotated fields the validator inspects.
        validator = Validator(this)
        validator?.setValidationListener(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_forget_pass_vertify_email, container, false)
    }

    // Full presenter detach happens here, while onDestroyView only detaches the view.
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

    override fun onValidationFailed(errors: MutableList<ValidationError>?) {
        validated = false
        // errors!! throws on a null list. EditText fields get an inline error, and any other view
        // shows a toast.
        for (error in errors!!) {
            val view: View = error.view
            val message: String = error.getCollatedErrorMessage(context)

            // Display error messages ;)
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


    override fun bindView() {
        // view!! requires the layout to be inflated already, which holds when this is called from
        // subscribe during initView.
        validateEmail = view!!.findViewById(R.id.edtEmail)
    }
}
