/*
 * Hosts one TemplateFragment in the R.id.flFile container. onCreate injects dependencies, then
 * sets the layout and attaches the activity to the presenter, then adds the fragment.
 */
package co.brivenia.richmanmarket.ui.template

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.ui.base.BaseActivity
import co.brivenia.richmanmarket.utils.ActivityUtils
import javax.inject.Inject

class TemplateActivity : BaseActivity(), TemplateContract.ActivityView {

    @Inject lateinit var mPresenter: TemplateContract.Presenter<TemplateContract.View, TemplateContract.ActivityView>

    private val TAG_ACTIVITY = TemplateActivity::class.java.canonicalName

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, TemplateActivity::class.java)
    }

    override fun goToHome() {
    }

    private fun initDI() = activityComponent.inject(this)

    private fun initView() {
        setContentView(R.layout.activity_template_container)
        mPresenter.onAttachActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before initView, because initView uses the lateinit mPresenter and
        // would throw if it were still unset.
        initDI()
        initView()

        // When the activity is recreated, the fragment manager restores fragments it already
        // holds, so this tag check stops a second copy from being added.
        if (supportFragmentManager.findFragmentByTag(TAG_ACTIVITY) == null) {
            val fragment: Fragment = TemplateFragment()
            with(ActivityUtils) { addFragment(fragment, R.id.flFile, TAG_ACTIVITY) }
        }
    }

}
