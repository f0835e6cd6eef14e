/*
 * Drives the intro screen. subscribe starts playback on the view at once and reports a missing
 * network through showNoConnectionError. completeVideo, called from the skip button, asks the
 * hosting activity to open the home screen with a fresh HomeFragmentBundle.
 */
package co.brivenia.richmanmarket.ui.intro

import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.base.BasePresenter
import co.brivenia.richmanmarket.ui.home.bundle.HomeFragmentBundle
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class VideoPresenter<V : VideoContract.View, VS : VideoContract.ActivityView> @Inject
constructor(mCompositeDisposable: CompositeDisposable,
            mDataManager: DataManager,
            mSessionApp: SessionAppManager) :
    BasePresenter<V, VS>(mCompositeDisposable, mDataManager, mSessionApp),
    VideoContract.Presenter<V, VS> {
    private val TAG: String = VideoPresenter::class.java.canonicalName
    override fun subscribe(isNetworkAvailable: Boolean, owner: String?, name: String?) {
        // Playback starts before the network check, so the video runs even when offline.
        getView().setStartVideoIntro()
        if (!isNetworkAvailable) {
            getView().showNoConnectionError()
        }

    }

    override fun completeVideo() {
        getViewActivity().goToHomeActivity(HomeFragmentBundle())
    }
}
