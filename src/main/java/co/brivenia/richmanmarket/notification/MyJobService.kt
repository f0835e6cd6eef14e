package co.brivenia.richmanmarket.notification

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager

import co.brivenia.richmanmarket.App
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.singleton.ChatCountBadgerSgt
import co.brivenia.richmanmarket.utils.Constants

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.leolin.shortcutbadger.ShortcutBadger

class MyJobService : JobService() {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var sessionApp: SessionAppManager

    override fun onCreate() {
        super.onCreate()
        (application as App).appComponent.inject(this)
        super.onCreate()
    }

    /**
     * Returning false marks the job done at once; the request goes on in its own subscription.
     */
    override fun onStartJob(job: JobParameters?): Boolean {
        requestNotificationDashBoardApi()
        return false
    }

    /**
     * The token is read on every call, so each job sends the currently stored one.
     */
    private fun getHeader(): HashMap<String, String> {
        val header = hashMapOf<String, String>()
        header[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        header[Constants.TOKEN] = dataManager.provideToken() ?: ""
        return header
    }

    private fun requestNotificationDashBoardApi() {
        // The request runs on the io scheduler; storing and broadcasting happen on the main
        // thread.
        val single = dataManager.apiRequestNotificationDashBoardSingle(getHeader()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        single
                .subscribeBy(
                        onError = {
                        },
                        onSuccess = { model ->
                            dataManager.storeCountNotification(model.popup!!)
                            dataManager.storeCountChat(model.popupCountChat!!)
                            val intent = Intent(Constants.CHAT_INTENT_SERVICE_UPDATE)
                            intent.putExtra(Constants.COUNTER, dataManager.provideCountNotification())
                            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                        }
                )
    }

    /**
     * Set badge on icon application
     */
    private fun setBadger() {
        // A positive count sets the launcher badge and resets the singleton's sum; zero or less
        // removes the badge.
        var sumBageer = dataManager.provideCountNotification()
        if (sumBageer > 0) {
            ShortcutBadger.applyCount(applicationContext, sumBageer)
            ChatCountBadgerSgt.instance.setSumCountBadger(0)
        } else ShortcutBadger.removeCount(this)
    }

    /**
     * Returning false means a stopped job is not rescheduled.
     */
    override fun onStopJob(job: JobParameters?): Boolean {
        return false
    }
}
