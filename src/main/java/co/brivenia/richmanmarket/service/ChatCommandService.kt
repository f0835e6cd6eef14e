package co.brivenia.richmanmarket.service

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.support.annotation.RequiresApi
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.widget.RemoteViews

import co.brivenia.richmanmarket.R
import co.brivenia.richmanmarket.chat.data.MessageModel
import co.brivenia.richmanmarket.data.model.home.chat.detail.RmidArray
import co.brivenia.richmanmarket.data.singleton.ChatCountBadgerSgt
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.utils.Constants

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase

import me.leolin.shortcutbadger.ShortcutBadger

class ChatCommandService : Service(), ChildEventListener {
    private var mPrefs: SharedPreferences? = null
    private var isStarted: Boolean = false
    private var message: MessageModel? = null
    private val mFireBaseDatabase = FirebaseDatabase.getInstance()

    private val KEY_DATABASE_CHILD_MAIN = "conversations"
    private val KEY_DATABASE_CHILD_MEMBERS = "members"
    private val KEY_STORAGE_CHILD_MAIN = "photos"


    private var mSenderId = ""
    private var mReceiverId = ""

    private val PREF_KEY_RM_ID = "PREF_KEY_RM_ID"

    private fun isInBackground(): Boolean {
        val myProcess = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(myProcess)
        return myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    private fun remoteView(lastMessage: String) {

        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        // Build push notification
        val builder = NotificationCompat.Builder(this, "channel_id")
        builder.setSmallIcon(R.drawable.ic_status_wait);
        builder.setAutoCancel(true)
        builder.setWhen(System.currentTimeMillis())
        builder.setContentIntent(pendingIntent)
        builder.priority = NotificationCompat.PRIORITY_MAX

        val view = RemoteViews(packageName, R.layout.view_remote)
        view.setTextViewText(R.id.tvContent,lastMessage)
        builder.setCustomContentView(view)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        startForeground(0, builder.build())
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun sendNotification(lastMessage: String) {
        val icon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_notification_round)
        val notificationIntent = Intent(this, HomeActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_ONE_SHOT
            )

        val notificationBuilder = NotificationCompat.Builder(this, "channel_id")
            .setContentTitle("New message")
            .setContentText(lastMessage)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)
            .setContentInfo("New message")
            .setWhen(System.currentTimeMillis())
            .setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            .setLights(ContextCompat.getColor(applicationContext, R.color.colorPrimary),1000,300)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setSmallIcon(R.mipmap.ic_launcher_notification)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "channel_id", "channel_name",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "channel description"
            channel.setShowBadge(true)
            channel.canShowBadge()
            channel.enableLights(true)
            channel.lightColor = ContextCompat.getColor(applicationContext, R.color.colorPrimary)
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)

            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(0, notificationBuilder.build())

    }

    private fun subscribeCallBack() {

        val membersReference = mFireBaseDatabase.reference.child(KEY_DATABASE_CHILD_MAIN)
            .child(KEY_DATABASE_CHILD_MEMBERS)
            .child(mReceiverId)

        membersReference.addChildEventListener(this);
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCancelled(error: DatabaseError?) {
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onChildAdded(dataSnapshot: DataSnapshot, p1: String?) {

        val rmIdArray = RmidArray(dataSnapshot.key)
        var countToDatabase = 0
        var contain = false
        for (dataChild in dataSnapshot.children) {
            val message = dataChild.getValue<MessageModel>(MessageModel::class.java)!!
            if (!message.sender && !message.read) {
                countToDatabase++
                contain = true
            }
        }

        /** LOGIC CHAT FOR GREET **/
        if (!ChatCountBadgerSgt.instance.getRmIdGreetList()!!.contains(rmIdArray) && contain) {
            // Add item for list
            ChatCountBadgerSgt.instance.addRmIdGreetItemList(rmIdArray)

        } else if (ChatCountBadgerSgt.instance.getRmIdGreetList()!!.contains(rmIdArray) && !contain) {

            val index = ChatCountBadgerSgt.instance.getRmIdGreetList()!!.indexOf(rmIdArray)
            if (index >= 0) {
                // Remove item for list
                ChatCountBadgerSgt.instance.removeRmIdGreetItemList(index)
            }
        }

        if (contain) {

            ChatCountBadgerSgt.instance.addRmIdGreetItemCountList(countToDatabase);

            if (isInBackground()) {

                if (countToDatabase > 0) {
                    ChatCountBadgerSgt.instance.setSumCountBadger(countToDatabase)
                    ShortcutBadger.applyCount(this, ChatCountBadgerSgt.instance.countBadger);
                    ChatCountBadgerSgt.instance.setSumCountBadger(0)
                } else {
                    ChatCountBadgerSgt.instance.setSumCountBadger(0)
                    ShortcutBadger.removeCount(this)
                }

            }

            val intent =
                Intent(Constants.CHAT_INTENT_SERVICE_UPDATE).apply {
                    putExtra(Constants.COUNTER, countToDatabase)
                }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        } else {

            val intent =
                Intent(Constants.CHAT_INTENT_SERVICE_UPDATE).apply {
                    putExtra(Constants.COUNTER, 0)
                }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onChildChanged(dataSnapshot: DataSnapshot, p1: String?) {

        val rmIdArray = RmidArray(dataSnapshot.key)
        if (!ChatCountBadgerSgt.instance.getRmIdGreetList()!!.contains(rmIdArray))
            ChatCountBadgerSgt.instance.addRmIdGreetItemList(rmIdArray)



        var countToDatabase = 0
        var contain = false
        var contentMessage = ""
        for (dataChild in dataSnapshot.children) {
            val message = dataChild.getValue<MessageModel>(MessageModel::class.java)!!
            if (!message.sender && !message.read) {
                countToDatabase++
                contentMessage = message.content!!
                contain = true
                continue
            }
        }


        /** LOGIC CHAT FOR GREET **/
        if (!ChatCountBadgerSgt.instance.getRmIdGreetList()!!.contains(rmIdArray) && contain) {
            // Add item for list
            ChatCountBadgerSgt.instance.addRmIdGreetItemList(rmIdArray)

        } else if (ChatCountBadgerSgt.instance.getRmIdGreetList()!!.contains(rmIdArray) && !contain) {

            val index = ChatCountBadgerSgt.instance.getRmIdGreetList()!!.indexOf(rmIdArray)
            if (index >= 0) {
                // Remove item for list
                ChatCountBadgerSgt.instance.removeRmIdGreetItemList(index)
            }
        }

        if (contain) {

            ChatCountBadgerSgt.instance.addRmIdGreetItemCountList(countToDatabase);

            if (isInBackground()) {
                if (countToDatabase > 0) {
                    ChatCountBadgerSgt.instance.setSumCountBadger(countToDatabase)
                    ShortcutBadger.applyCount(this, ChatCountBadgerSgt.instance.countBadger);
                    ChatCountBadgerSgt.instance.setSumCountBadger(0)
                } else {
                    ChatCountBadgerSgt.instance.setSumCountBadger(0)
                    ShortcutBadger.removeCount(this)
                }
                sendNotification(contentMessage)
            }

            val intent =
                Intent(Constants.CHAT_INTENT_SERVICE_UPDATE).apply {
                    putExtra(Constants.COUNTER, countToDatabase)
                }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)


        } else {

            val intent =
                Intent(Constants.CHAT_INTENT_SERVICE_UPDATE).apply {
                    putExtra(Constants.COUNTER, 0)
                }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    override fun onChildMoved(dataSnapshot: DataSnapshot?, p1: String?) {
        message = dataSnapshot!!.getValue<MessageModel>(MessageModel::class.java)!!
    }

    override fun onChildRemoved(dataSnapshot: DataSnapshot?) {
        message = dataSnapshot?.getValue<MessageModel>(MessageModel::class.java)
    }


    override fun onCreate() {

        super.onCreate()
        mPrefs = getSharedPreferences(Constants.REFS, 0)
        if (mPrefs?.getString(PREF_KEY_RM_ID, null) != null) {
            mReceiverId = mPrefs!!.getString(PREF_KEY_RM_ID, null)
            subscribeCallBack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mFireBaseDatabase.reference.removeEventListener(this);
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }
}
