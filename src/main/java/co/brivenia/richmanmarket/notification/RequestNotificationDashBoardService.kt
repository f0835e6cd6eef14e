/*
 * Fetches the notification dashboard counts from the API, stores them through DataManager and
 * broadcasts the stored notification count to local listeners. Each queued intent runs
 * onHandleIntent on the IntentService worker thread, which builds the auth headers and issues a
 * single request. The worker thread then blocks until that request finishes, while its callbacks
 * run on the main thread. A flag on the shared ChatCountBadgerSgt singleton marks the call as
 * running.
 */
package co.brivenia.richmanmarket.notification

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager

import co.brivenia.richmanmarket.App
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.singleton.ChatCountBadgerSgt
import co.brivenia.richmanmarket.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class RequestNotificationDashBoardService : IntentService("RequestNotificationDashBoardService") {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var sessionApp: SessionAppManager

    override fun onCreate() {
        (application as App).appComponent.inject(this)
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        requestNotificationDashBoardApi()
    }

    private fun getHeader(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map[Constants.AUTHORIZATION] = Constants.AUTHORIZATION_VALUE
        // A missing token is sent as an empty string because the map holds only non-null values.
        map[Constants.TOKEN] = dataManager.provideToken() ?: ""
        return map
    }

    private fun requestNotificationDashBoardApi() {
        // This is set on the shared singleton before the request starts, and the error path sets
        // it back to false.
        ChatCountBadgerSgt.instance.isCheckCallServiceRunning = true
        // The count of 1 is released by doFinally after either success or error. The await below
        // then holds the worker thread until the request ends. Without it, onHandleIntent would
        // return at once and the service could finish while the request is still running.
        val latch = CountDownLatch(1)
        dataManager.apiRequestNotificationDashBoardSingle(getHeader())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { latch.countDown() }
                .subscribeBy(
                        onError = {
                            ChatCountBadgerSgt.instance.isCheckCallServiceRunning = false
                        },
                        onSuccess = { model ->

                            dataManager.storeCountNotification(model.popup!!);
                            dataManager.storeCountChat(model.popupCountChat!!);

                            val intent = Intent(Constants.CHAT_INTENT_SERVICE_UPDATE)
                            intent.putExtra(Constants.COUNTER, dataManager.provideCountNotification())
                            LocalBroadcastManager.getInstance(this@RequestNotificationDashBoardService).sendBroadcast(intent)
                        }
                )
        latch.await()
    }

    companion object {

        private const val BUNDLE_REFRESH = "force_refresh"

        /**
         * The refresh flag defaults to false and is stored under BUNDLE_REFRESH.
         */
        fun newIntent(context: Context, refresh: Boolean = false): Intent {
            val intent = Intent(context, RequestNotificationDashBoardService::class.java)
            intent.putExtra(BUNDLE_REFRESH, refresh)
            return intent
        }
    }
}
