/*
 * Acts as the launch screen that either skips straight to home or shows the intro video. onCreate
 * injects the presenter, sets the container layout and attaches itself to the presenter as the
 * activity-side view. If the session is already logged in it jumps to HomeActivity with an empty
 * HomeFragmentBundle; otherwise it adds a VideoFragment once, and the presenter later calls
 * goToHomeActivity when the intro is done. HockeyApp crash reporting is registered on every
 * resume, and the update manager is unregistered on pause and destroy.
 */
package co.brivenia.richmanmarket.ui.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.ui.base.BaseActivity
import co.brivenia.richmanmarket.ui.base.BaseContract
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.home.bundle.HomeFragmentBundle
import co.brivenia.richmanmarket.utils.ActivityUtils
import co.brivenia.richmanmarket.utils.Constants

import javax.inject.Inject

import net.hockeyapp.android.CrashManager
import net.hockeyapp.android.UpdateManager

class IntroActivity : BaseActivity(), VideoContract.ActivityView {

    @Inject
    lateinit var mPresenter: VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>

    /**
     * Reused as the fragment tag, so the lookup in onCreate can find a fragment added earlier.
     */
    private val TAG_ACTIVITY = IntroActivity::class.java.canonicalName

    private fun checkForCrashes() {
        CrashManager.register(this)
    }

    private fun checkForUpdates() {
        UpdateManager.register(this)
    }

    private fun initDI() = activityComponent.inject(this)

    private fun initView() {
        setContentView(R.layout.activity_container)
        mPresenter.onAttachActivity(this)
    }

    private fun unregisterManagers() {
        UpdateManager.unregister()
    }

    /**
     * Also called by the presenter; finish() afterwards takes the intro off the back stack, so
     * pressing back in home does not return here.
     */
    override fun goToHomeActivity(dataObj: Parcelable?) {
        startActivity(Intent(this, HomeActivity::class.java).apply {
            putExtra(Constants.KEY_BUNDLE, dataObj)
            putExtra(Constants.KEY_FRAGMENT, null as String?)
        })
        overridePendingTransition(R.anim.from_right,R.anim.to_left)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Turns off the exit animation when leaving via back.
        overridePendingTransition(0,0)
    }

    /**
     * *******************************************************************
     * OVERRIDE FUNCTIONS
     * *******************************************************************
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because initView uses the lateinit mPresenter and would throw
        // if injection had not happened yet.
        initDI()
        initView()

        if (sessionApp.isLoginApp()) {
            goToHomeActivity(HomeFragmentBundle())
            // Returning stops the video fragment from being added to an activity that is already
            // finishing.
            return
        }
        // After recreation, such as a rotation, the fragment manager restores the old fragment, so
        // adding another without this check would stack duplicates.
        if (supportFragmentManager.findFragmentByTag(TAG_ACTIVITY) == null) {
            val fragment = VideoFragment()
            with(ActivityUtils) { addFragment(fragment, R.id.content_frame, TAG_ACTIVITY) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterManagers()
    }

    override fun onPause() {
        super.onPause()
        unregisterManagers()
    }

    override fun onResume() {
        super.onResume()
        checkForCrashes()
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, IntroActivity::class.java)
    }
}
