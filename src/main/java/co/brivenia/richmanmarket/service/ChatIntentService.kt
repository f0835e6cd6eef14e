package co.brivenia.richmanmarket.service

import android.app.IntentService
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager

import co.brivenia.richmanmarket.App
import co.brivenia.richmanmarket.chat.data.MessageModel
import co.brivenia.richmanmarket.data.DataManager
import co.brivenia.richmanmarket.data.SessionAppManager
import co.brivenia.richmanmarket.data.model.home.chat.detail.RmidArray
import co.brivenia.richmanmarket.data.singleton.ChatCountBadgerSgt
import co.brivenia.richmanmarket.utils.Constants

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

import java.util.concurrent.CountDownLatch
import javax.inject.Inject

/**
 * Counts once the chat messages the peers sent to the user KEY_RM_ID that are still unread, as
 * ChatCommandService does, then stores the count and broadcasts CHAT_INTENT_SERVICE_UPDATE.
 */
class ChatIntentService : IntentService("ChatIntentService") {

    @Inject
    lateinit var sessionApp: SessionAppManager

    @Inject
    lateinit var dataManager: DataManager

    private val KEY_DATABASE_CHILD_MAIN = "conversations"
    private val KEY_DATABASE_CHILD_MEMBERS = "members"

    override fun onCreate() {
        (application as App).appComponent.inject(this)
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {
        val rmId = intent?.getStringExtra(Constants.KEY_RM_ID)
        if (rmId == null || !sessionApp.isLoginApp()) return

        val latch = CountDownLatch(1)
        FirebaseDatabase.getInstance().reference
                .child(KEY_DATABASE_CHILD_MAIN)
                .child(KEY_DATABASE_CHILD_MEMBERS)
                .child(rmId)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError?) {
                        latch.countDown()
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot?) {
                        var countToDatabase = 0
                        for (room in dataSnapshot!!.children) {
                            val rmIdArray = RmidArray(room.key)
                            val countRoom = room.children.count {
                                val message = it.getValue<MessageModel>(MessageModel::class.java)!!
                                !message.sender && !message.read
                            }
                            if (countRoom > 0 && !ChatCountBadgerSgt.instance.getRmIdGreetList()!!.contains(rmIdArray)) {
                                ChatCountBadgerSgt.instance.addRmIdGreetItemList(rmIdArray)
                                ChatCountBadgerSgt.instance.addRmIdGreetItemCountList(countRoom)
                            }
                            countToDatabase += countRoom
                        }

                        dataManager.storeCountChat(countToDatabase)
                        ChatCountBadgerSgt.instance.setSumCountBadger(countToDatabase)
                        val intent = Intent(Constants.CHAT_INTENT_SERVICE_UPDATE).apply {
                            putExtra(Constants.COUNTER, countToDatabase)
                        }
                        LocalBroadcastManager.getInstance(this@ChatIntentService).sendBroadcast(intent)
                        latch.countDown()
                    }
                })
        latch.await()
    }
}
