/*
 * Plays a looping intro video from the app's own resources and leaves starting and finishing to
 * the injected presenter. onCreate injects dependencies and reads owner and name. initView
 * attaches the presenter, wires the skip button, loads the video and then calls subscribe, which
 * calls back into setStartVideoIntro. onPause stores the playback position in the @State field
 * stopPosition, which the matching state saver keeps in saved state, and onResume seeks past it
 * and restarts playback.
 */
package co.brivenia.richmanmarket.ui.intro

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.VideoView
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BaseFragment
import co.brivenia.richmanmarket.utils.Constants
import com.evernote.android.state.State
import javax.inject.Inject

class VideoFragment : BaseFragment(), VideoContract.View {

    private val TAG_FRAGMENT: String = this.javaClass.canonicalName
    @Inject
    lateinit var mPresenter: VideoContract.Presenter<VideoContract.View, VideoContract.ActivityView>
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var time: Long? = 3000 //set time here as needed
    private var mOwner: String? = null
    private var mName: String? = null

    @State
    var stopPosition = 0

    private var player: VideoView? = null

    @Inject
    lateinit var sessionApp: SessionAppManager
    private var delay_time: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so onCreate and the injection run once
        // while the view is rebuilt.
        retainInstance = true
        activityComponent?.inject(this)
        setCurrentView(TAG_FRAGMENT)
        // Both values come from the fragment arguments, else from the hosting activity's intent,
        // and may be null; they are passed unchanged to the presenter.
        mOwner = arguments?.getString("owner") ?: activity!!.intent.getStringExtra("owner")
        mName = arguments?.getString("name") ?: activity!!.intent.getStringExtra("name")

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video, container, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        mPresenter.onAttach(this)
        // Skipping pauses playback first, then the presenter sends the activity on to the home
        // screen.
        requireView().findViewById<Button>(R.id.btnSkip).setOnClickListener {
            player?.pause()
            mPresenter.completeVideo()
        }
        player = requireView().findViewById<VideoView>(R.id.videoIntro)
        player?.setVideoURI(Uri.parse("android.resource://" + context!!.packageName + "/" + Constants.VIDEO_URL))
        // Looping keeps the video repeating until the skip button is pressed.
        player?.setOnPreparedListener { mp -> mp.isLooping = true }

        // Must follow setVideoURI, because the presenter calls setStartVideoIntro at once, and
        // while player is still null that start would be skipped.
        mPresenter.subscribe(isNetworkAvailable(), mOwner, mName)

    }

    override fun onDestroy() {
        mPresenter.onDetach()
        super.onDestroy()
    }

    override fun showVideoSuccess() {

    }

    override fun onDestroyView() {
        if (player?.isPlaying!!) {
            player?.stopPlayback()
        }
        // Detaches the view from the presenter before the view goes away; onDestroy later calls
        // onDetach.
        mPresenter.onDetachView()
        super.onDestroyView()
    }

    override fun onPause() {
        // Captured before pausing, and the value also goes into saved state through the state
        // saver.
        stopPosition = player?.currentPosition!!
        player?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // resume a little ahead of the saved position
        if (stopPosition > 2000) {
            player?.seekTo(stopPosition + 2200)
        } else {
            player?.seekTo(stopPosition + 1200)
        }
        player?.start()

    }

    override fun setStartVideoIntro() {
        player?.start()
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showNoConnectionError() {}

    override fun showError(error: String) {}

    companion object {

        /**
         * Stores owner and name in the arguments under the keys that onCreate reads first.
         */
        fun newInstance(owner: String, name: String): VideoFragment {

            val fragment = VideoFragment()

            val args = Bundle()
            args.putString("owner", owner)
            args.putString("name", name)
            fragment.arguments = args

            return fragment
        }
    }

}
