/*
 * Fragment that shows the terms and conditions in a web view and, when opened from the
 * registration detail step, lets the user accept them. Its arguments bundle picks the mode.
 * onCreate restores it and sets the current view, and initView configures the accept controls
 * before calling the presenter's subscribe, which loads the URL. Accepting or going back stores
 * the acceptance flag in DataManager and returns to registration detail with the email and stored
 * form data.
 */
package co.brivenia.richmanmarket.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.login.bundle.ConditionFragmentBundle
import co.brivenia.richmanmarket.ui.login.bundle.RegisterDetailFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.utils.Extension.toast

import com.evernote.android.state.State
import com.jakewharton.rxbinding2.view.RxView
import com.rey.material.widget.CheckBox

import im.delight.android.webview.AdvancedWebView

import javax.inject.Inject

class ConditionFragment : BaseFragment(), ConditionContract.View, LoginActivity.ActivityListener {
    /**
     * Saved and restored across state loss by the generated StateSaver under the key "DataObj".
     */
    @State var dataObj: ConditionFragmentBundle? = null
    @Inject lateinit var mPresenter: ConditionContract.Presenter<ConditionContract.View, ConditionContract.ActivityView>
    @Inject lateinit var dataManager: DataManager

    private var mWebView: AdvancedWebView? = null

    private val TAG_FRAGMENT = ConditionFragment::class.java.canonicalName

    /**
     * Reads the bundle that newInstance stored under KEY_BUNDLE.
     */
    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

        mPresenter.onAttach(this)

        // tagBackFragment must be non-null here, because the !! throws otherwise. Only
        // TAG_BACK_TO_REGISTER_DETAIL shows the accept controls. Any other tag gives a read-only
        // view.
        when (dataObj?.tagBackFragment!!) {
            Constants.TAG_BACK_TO_REGISTER_DETAIL -> {
                mPresenter.setActivityListener(this)

                val chkTermAndCondition: CheckBox = requireView().findViewById(R.id.chkTermAndCondition)
                // storedData must be non-null in this mode. The checkbox is pre-filled with the
                // condition value the user chose earlier.
                chkTermAndCondition.isChecked = dataObj?.storedData!!.condition

                requireView().findViewById<LinearLayout>(R.id.viewGroupAccept).visibility = View.VISIBLE
            }
            else -> {
                requireView().findViewById<LinearLayout>(R.id.viewGroupAccept).visibility = View.GONE
            }
        }

        // The checkbox is read again on each click, so the flag always matches what the user last
        // set.
        RxView
            .clicks(requireView().findViewById<Button>(R.id.btnAccept))
            .subscribe {
                val chkTermAndCondition: CheckBox = requireView().findViewById(R.id.chkTermAndCondition)
                if (chkTermAndCondition.isChecked) {
                    // The acceptance flag is stored before navigating, so the registration step
                    // reads the new value.
                    dataManager.setAcceptTermAndCondition(true)
                    mPresenter.goToBackRegisterDetailFragment(
                        RegisterDetailFragmentBundle(
                            dataObj?.email,
                            dataObj?.storedData
                        )
                    )
                } else {
                    dataManager.setAcceptTermAndCondition(false)
                    toast(context!!, "i", getString(R.string.text_please_accept_term_and_condition))
                }
            }
        // Called last, after the view and presenter are attached, because it starts the network
        // request whose result calls back into this view.
        mPresenter.subscribe(context!!, isNetworkAvailable(), dataObj)
    }

    /**
     * Has an effect only in the registration flow. Leaving with back counts as not accepting, so
     * the flag is reset to false before returning.
     */
    override fun onBackPressed() {
        if (dataObj?.tagBackFragment == Constants.TAG_BACK_TO_REGISTER_DETAIL) {
            dataManager.setAcceptTermAndCondition(false)
            mPresenter.goToBackRegisterDetailFragment(
                RegisterDetailFragmentBundle(
                    dataObj?.email,
                    dataObj?.storedData
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance survives configuration changes, so onDestroy (and its onDetach) runs only
        // on real teardown, while onDestroyView runs on every view rebuild.
        retainInstance = true

        activityComponent?.inject(this)

        // On re-creation, dataObj has already been restored from saved state, so the arguments are
        // read only on the first creation.
        if (savedInstanceState == null) {
            restoreArguments(arguments)
        }

        setCurrentView(dataObj?.tagBackFragment!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_condition, container, false)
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
        mWebView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
    }

    /**
     * The web view is looked up only here. Until the first successful response mWebView stays
     * null, and the pause and resume forwarding does nothing.
     */
    override fun updateNewDataTermAndConditionView(url: String?) {
        mWebView = requireView().findViewById(R.id.webView)
        mWebView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        mWebView?.loadUrl(url)
    }

    companion object {
        /**
         * Build the fragment only through this method, because onCreate depends on the bundle it
         * stores under KEY_BUNDLE.
         */
        fun newInstance(dataObj: ConditionFragmentBundle): ConditionFragment {
            val fragment = ConditionFragment()
            val bundle = Bundle().apply {
                putParcelable(Constants.KEY_BUNDLE, dataObj)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
