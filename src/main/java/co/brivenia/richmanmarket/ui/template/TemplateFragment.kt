/*
 * A fragment for the template screen that takes a TemplateFragmentBundle from its arguments, keeps
 * it across state saves, and hands it to the presenter. onCreate injects the presenter and reads
 * the arguments and two intent extras. initView attaches the fragment to the presenter and
 * subscribes. onDestroyView and onDestroy detach the fragment again.
 */
package co.brivenia.richmanmarket.ui.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.ui.template.bundle.TemplateFragmentBundle
import co.brivenia.richmanmarket.utils.Constants
import com.evernote.android.state.State
import javax.inject.Inject

class TemplateFragment : BaseFragment(), TemplateContract.View {

    /**
     * State marks this field for the generated saver, which writes it under "DataObj".
     */
    @State var dataObj: TemplateFragmentBundle? = null

    private var mOwner: String? = null
    private var mName: String? = null

    @Inject lateinit var mPresenter: TemplateContract.Presenter<TemplateContract.View, TemplateContract.ActivityView>

    companion object {
        // Puts dataObj in the arguments under Constants.KEY_BUNDLE, which is the key
        // restoreArguments reads.
        fun newInstance(dataObj: TemplateFragmentBundle): TemplateFragment {
            val instance = TemplateFragment()
            val args = Bundle()

            args.putParcelable(Constants.KEY_BUNDLE, dataObj)

            instance.arguments = args

            return instance
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.view_empty_full, container, false)

    private fun restoreArguments(bundle: Bundle?) {
        dataObj = bundle?.getParcelable(Constants.KEY_BUNDLE)
    }


    /**
     * onAttach runs before subscribe so that the presenter already holds the view when subscribe
     * starts.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)
        mPresenter.subscribe(isNetworkAvailable(), this.dataObj)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The presenter drops the view here, before the view hierarchy is torn down.
     */
    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A retained fragment survives activity recreation, so onCreate and onDestroy do not run
        // again on rotation.
        retainInstance = true

        // If activityComponent is null, nothing is injected, and initView would then throw on the
        // lateinit mPresenter.
        activityComponent?.inject(this)

        // Arguments are read only on a first creation; after that, dataObj comes from the saved
        // state.
        if (savedInstanceState == null)
            restoreArguments(arguments)

        // The !! throws if the fragment is not attached to an activity. A missing "owner" or
        // "name" extra just leaves the field null.
        mOwner = activity!!.intent.getStringExtra("owner")
        mName = activity!!.intent.getStringExtra("name")
    }

    override fun showError(error: String) {
        TODO("not implemented")
    }

    override fun showLoading() {
        TODO("not implemented")
    }

    override fun hideLoading() {
        TODO("not implemented")
    }

    override fun showNoConnectionError() {
        TODO("not implemented")
    }

    override fun intentToRepoActivity(owner: String, name: String) {
        TODO("not implemented")
    }

}
