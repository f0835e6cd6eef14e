package co.brivenia.richmanmarket.ui.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.ui.base.BaseFragment

import javax.inject.Inject

class TemplateSecondFragment : BaseFragment(), TemplateSecondContract.View {

    private var mOwner: String? = null
    private var mName: String? = null

    @Inject
    lateinit var mPresenter: TemplateSecondContract.Presenter<TemplateSecondContract.View, TemplateSecondContract.ActivityView>

    /**
     * Attach before subscribe so the presenter already holds this view when subscribe runs.
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)

        // Reads the fragment's own root view rather than the parameter, and throws if no view
        // exists yet.
        val test2 = this.view!!.findViewById<TextView>(R.id.test2)

        test2.text = "joker second"


        mPresenter.subscribe(isNetworkAvailable(), mOwner, mName)
    }

    override fun showError(error: String) {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun showNoConnectionError() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun intentToRepoActivity(owner: String, name: String) {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun showLoading() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun hideLoading() {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Retained across configuration changes, so onCreate and onDestroy run once while the view
        // is rebuilt. Hence the presenter is detached fully only in onDestroy, and only from its
        // view in onDestroyView.
        retainInstance = true

        // With a null component nothing is injected, and any later use of mPresenter throws.
        val component = activityComponent
        component?.inject(this)

        // Read from the fragment arguments, else from the host activity's intent. A missing value leaves the field null.
        mOwner = arguments?.getString("owner") ?: activity!!.intent.getStringExtra("owner")
        mName = arguments?.getString("name") ?: activity!!.intent.getStringExtra("name")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_second, container, false)
    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    companion object {

        /**
         * Stores owner and name in the fragment arguments under the keys "owner" and "name".
         */
        fun newInstance(owner: String, name: String): TemplateSecondFragment {
            val fragment = TemplateSecondFragment()
            val args = Bundle()
            args.putString("owner", owner)
            args.putString("name", name)
            fragment.arguments = args
            return fragment
        }


    }
}
