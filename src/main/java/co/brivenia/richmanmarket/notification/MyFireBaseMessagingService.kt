package co.brivenia.richmanmarket.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat

import co.brivenia.richmanmarket.App
import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.utils.Constants

import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.io.IOException
import java.net.URL

import javax.inject.Inject

class MyFireBaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var sessionApp: SessionAppManager

    /**
     * Injection has to finish here, before onMessageReceived, which reads dataManager.
     */
    override fun onCreate() {
        super.onCreate()
        (getApplication() as App).appComponent.inject(this)
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        val notification = remoteMessage!!.notification
        // Title, body and picture_url are all read from this data map.
        val data = remoteMessage.data
        // With an empty token no job is scheduled, but the notification is still shown.
        if (dataManager.provideToken() != "") {
            scheduleJob()
        }
        sendNotification(notification, data)
    }


    private fun scheduleJob() {
        // The job runs MyJobService through Google Play services; the tag identifies it to the
        // dispatcher.
        val driver = GooglePlayDriver(this)
        val dispatcher = FirebaseJobDispatcher(driver)

        val job = dispatcher
                .newJobBuilder()
                .setService(MyJobService::class.java)
                .setTag(Constants.NAME_JOB_DISPATCHER_Background)
                .build()

        dispatcher.schedule(job)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun sendNotification(notification: RemoteMessage.Notification?, data: Map<String, String>) {

        val bigBitmapIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_notification_round)

        val homeIntent = Intent(this, HomeActivity::class.java)
        // The extra marks this launch as coming from a notification.
        homeIntent.putExtra(Constants.KEY_NOTIFICATION, "notificaiton")
        // The parent stack gives back navigation from HomeActivity its declared parents.
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(HomeActivity::class.java)
        stackBuilder.addNextIntent(homeIntent)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // each time.
        val resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        // On Android O and later the id has to match the channel created below, or the
        // notification is not shown.
        val notificationBuilder = NotificationCompat.Builder(this, "channel_id")
                .setContentTitle(data["title"])
                .setContentText(data["body"])
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(resultPendingIntent)
                .setContentInfo(data["title"])
                .setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
                .setLights(ContextCompat.getColor(applicationContext, R.color.colorPrimary), 1000, 300)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setSmallIcon(R.mipmap.ic_launcher_notification)
                .setPriority(NotificationManager.IMPORTANCE_MAX)

        // Show the remote picture, if one is given, as a big picture
        try {
            val picture_url = data["picture_url"]
            // A missing or empty picture_url keeps the plain notification style.
            if ("" != picture_url && null != picture_url) {
                val url = URL(picture_url)
                // The picture is downloaded synchronously; a bad URL or IO failure is caught below
                // and the notification goes out without it.
                val bigPicture = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }

                notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle()
                                .bigPicture(bigPicture)
                                .setSummaryText(data["body"])
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }


        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For an existing channel this only updates name and description; the importance set
            // here takes effect the first time only.
            val notificationChannel = NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "channel description"
            notificationChannel.setShowBadge(true)
            notificationChannel.canShowBadge()
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
            notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Fixed id 0 means each new notification replaces the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
