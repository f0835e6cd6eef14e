/*
 * Drives the app's chat and notification features end to end under Robolectric, against the local
 * REST server that the class starts once. Helper users sign up and log in over HTTP, while the
 * user under test logs in through the screens with AppDriver. The other user's messages are
 * written straight into the Firebase conversations/members tree, once in each direction, as that
 * user's app would write them, and are read back with a single-value listener. Services the app
 * asks to start are drained from the shadow application and then run by hand, so background
 * counting happens only when a test triggers it.
 */
package co.brivenia.richmanmarket

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.brivenia.richmanmarket.chat.data.MessageModel
import co.brivenia.richmanmarket.data.model.home.chat.detail.RmidArray
import co.brivenia.richmanmarket.data.singleton.ChatCountBadgerSgt
import co.brivenia.richmanmarket.notification.MyFireBaseMessagingService
import co.brivenia.richmanmarket.notification.MyJobService
import co.brivenia.richmanmarket.notification.RequestNotificationDashBoardService
import co.brivenia.richmanmarket.service.ChatCommandService
import co.brivenia.richmanmarket.service.ChatIntentService
import co.brivenia.richmanmarket.service.handle.HelperService
import co.brivenia.richmanmarket.ui.home.ChatFragment
import co.brivenia.richmanmarket.ui.home.HomeActivity
import co.brivenia.richmanmarket.ui.home.NotificationListFragment
import co.brivenia.richmanmarket.utils.Constants
import co.brivenia.richmanmarket.AppDriver.rows
import co.brivenia.richmanmarket.AppDriver.texts
import co.brivenia.richmanmarket.AppDriver.waitFor
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Each test signs up users under its own emails, because the server and everything stored on it
 * last for the whole run.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    companion object {
        /**
         * Reading AppDriver.server starts the server and sets the base-URL property before any
         * test builds App.
         */
        @BeforeClass @JvmStatic fun server() { AppDriver.server }
    }

    /** What the other user's app asks of the server. */
    private fun api(path: String, token: String?, vararg pairs: Pair<String, String>) = AppDriver.post(path, AppDriver.json(*pairs), token)

    /** Signs up; returns (token, UserId). */
    private fun user(email: String, first: String): Pair<String, String> {
        // signUp keeps its default password, which is why the login request on the next line sends
        // that same literal.
        AppDriver.signUp(email, first = first, last = "Ray")
        val o = api("api/login", null, "username" to email, "password" to "secret1")
        // The token authorizes later api calls made as this user; the UserId is the key under
        // conversations/members and the rmid the server stamps take.
        return o["token"].asString to o["user_details"].asJsonObject["UserId"].asString
    }

    /**
     * This is a getter, so each use asks FirebaseDatabase for a new reference; every conversation
     * is stored under <owner>/<peer>.
     */
    private val members get() = FirebaseDatabase.getInstance().reference.child("conversations/members")

    /** A message as the other user's app (ChatImpl.sendMessage) writes it: both copies. */
    private fun say(from: String, to: String, text: String, name: String) {
        // The owner's copy is flagged true, which the checks below read as sender, and carries no
        // name. The receiver's copy at to/from is flagged false and carries the sender name that
        // the room and dashboard show.
        members.child("$from/$to").push().setValue(MessageModel(true, text, "2026-01-01T00:00:00.000Z"))
        members.child("$to/$from").push().setValue(MessageModel(false, text, "2026-01-01T00:00:00.000Z", senderName = name))
    }

    /**
     * Maps each child of the owner's copy at me/peer to a MessageModel. Callers poll it through
     * waitFor instead of relying on a single read.
     */
    private fun messages(me: String, peer: String): List<MessageModel> {
        var out = listOf<MessageModel>()
        members.child("$me/$peer").addListenerForSingleValueEvent(object : ValueEventListener {
            // A null snapshot, or a child that does not map to MessageModel, throws here through
            // the !! operators.
            override fun onDataChange(s: DataSnapshot?) { out = s!!.children.map { it.getValue(MessageModel::class.java)!! } }
            override fun onCancelled(e: DatabaseError?) {}
        })
        return out
    }

    /**
     * Picks the most recently added fragment of type T from the activity's manager, or null when
     * none is attached.
     */
    private inline fun <reified T : Fragment> shown(home: HomeActivity): T? =
            home.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** Taps the first view under [root] that has a click listener and shows [text]. */
    private fun tap(root: View, text: String) {
        // Depth-first search: a view matches only if it has its own click listener and its visible
        // texts include text exactly. Otherwise its children are searched in order and the first
        // match wins, so hidden rows never match.
        fun find(v: View): View? = if (v.hasOnClickListeners() && texts(v).contains(text)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { find(g.getChildAt(it)) }.firstOrNull() }
        // If nothing matches, the !! fails the test here, before any click happens.
        find(root)!!.performClick()
    }

    /**
     * nextStartedService hands each intent out only once. Drained intents are kept here so that
     * asking for one class does not throw away starts of the other classes.
     */
    private val services = ArrayList<Intent>()

    /** The last start of [cls] the app asked for, as the system would run it. */
    private fun started(cls: Class<*>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the queue until the shadow returns null.
        while (true) services.add(app.nextStartedService ?: break)
        // Takes the newest start of cls and removes it, so the same start is never run twice.
        // Throws if the app never asked for cls.
        return services.last { it.component?.className == cls.name }.also { services.remove(it) }
    }

    /**
     * Returns the notification badge text and then the chat badge text, with "" for a hidden
     * badge. For example, listOf("1", "") means one notification and no chat badge.
     */
    private fun badges(home: HomeActivity) = listOf(R.id.tvCountNotification, R.id.tvCountNotificationChat)
            .map { home.findViewById<TextView>(it).let { v -> if (v.visibility == View.VISIBLE) v.text.toString() else "" } }

    /** A launcher that takes ShortcutBadger's broadcast; returns the counts it was sent. */
    private fun launcherBadges(): () -> List<Int> {
        // The launcher is built from the Robolectric application, the same one the app's
        // broadcasts go through.
        val app = RuntimeEnvironment.getApplication()
        val launcher = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "launcher"; name = "Badges" } }
        // Registers a resolvable receiver for BADGE_COUNT_UPDATE, so the badge broadcast has a
        // launcher to reach.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher)
        // The returned function lists the badge_count of every such broadcast sent so far, with -1
        // where the extra is missing.
        return { shadowOf(app).broadcastIntents.filter { it.action == "android.intent.action.BADGE_COUNT_UPDATE" }.map { it.getIntExtra("badge_count", -1) } }
    }

    private fun openChatList(home: HomeActivity): View {
        // Taps the chat menu and returns the chat list only once its view exists.
        home.findViewById<View>(R.id.btnMenuChat).performClick()
        assertTrue(waitFor { home.findViewById<View>(R.id.recycleViewChatList) != null })
        return home.findViewById(R.id.recycleViewChatList)
    }

    @Test
    fun chatRoomShowsSendsPhotosAndReadsTheConversation() {
        // The peer signs up first; only its token is used, to send the stamp.
        val (tb, b) = user("chatroom.b@example.com", "Bob")
        val (_, a) = user("chatroom.a@example.com", "Ann")
        // Stamps on the server that the peer contacted the user under test, which puts the peer in
        // that user's chat list.
        api("api/chat/stamp", tb, "rmid" to a)
        // The message is written before login, so the room opens with history.
        say(b, a, "Is it sold?", "Bob Ray")
        val home = AppDriver.logIn("chatroom.a@example.com")
        val list = openChatList(home)
        assertTrue(waitFor { rows(list.rootView).flatten().contains("Bob Ray") })
        tap(list, "Bob Ray")
        assertTrue(waitFor { shown<ChatFragment>(home)?.view != null })
        val room = shown<ChatFragment>(home)!!.view!!
        assertTrue(waitFor { rows(room).flatten().contains("Is it sold?") })
        assertEquals("Bob Ray", room.findViewById<TextView>(R.id.tvNameChat).text.toString())

        room.findViewById<EditText>(R.id.edtChat).setText("Not yet")
        room.findViewById<View>(R.id.btnSendMSG).performClick()
        // Sending writes the peer's incoming copy with the user's full name, built from first and
        // last name at sign-up.
        assertTrue(waitFor { messages(b, a).any { it.content == "Not yet" && !it.sender && it.senderName == "Ann Ray" } })
        // The sender's own copy is written too, flagged as sent.
        assertTrue(messages(a, b).any { it.content == "Not yet" && it.sender })
        assertTrue(waitFor { rows(room).flatten().contains("Not yet") })
        // Sending also reaches the server: the peer's dashboard gains a CHAT entry that names the
        // sender.
        val dash = api("api/notifications/dashboard", tb)["notification_dashboard"].asJsonArray.map { it.asJsonObject }
        assertTrue(dash.any { it["Chanel"].asString == "CHAT" && it["SenderName"].asString == "Ann Ray" })

        // A photo: the picker dialog, Gallery, the platform picker's answer.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Permissions are granted first, so tapping the add-image button shows the picker dialog.
        room.findViewById<View>(R.id.btnAddImage).performClick()
        val chat = shown<ChatFragment>(home)!!
        // Waits for the dialog fragment to create its Dialog, because the tag can be found before
        // the window exists.
        assertTrue(waitFor { (chat.childFragmentManager.findFragmentByTag("PickImageDialog") as DialogFragment?)?.dialog != null })
        val picker = (chat.childFragmentManager.findFragmentByTag("PickImageDialog") as DialogFragment).dialog!!
        tap(picker.window!!.decorView, "Gallery")
        // The Gallery tap starts an activity for a result; its intent is answered below with
        // RESULT_OK and a file Uri, as the platform picker would answer.
        val request = shadowOf(home).nextStartedActivityForResult
        // 64 bytes valued 0 to 63, so that the upload can be compared byte for byte.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The upload reaches the peer's copy as an incoming message whose url ends with the temp
        // file's name.
        assertTrue(waitFor { messages(b, a).any { it.hasUrl && it.url.endsWith(photo.name) && !it.sender } })
        // The owner's copy holds a url whose path is a file with exactly the photo's bytes.
        assertTrue(File(Uri.parse(messages(a, b).first { it.hasUrl }.url).path!!).readBytes().contentEquals(photo.readBytes()))
        val chatRows = room.findViewById<RecyclerView>(R.id.recycleChat)
        // At least one bound row shows the image view used for the user's own photo.
        assertTrue(waitFor { (0 until chatRows.childCount).any { chatRows.getChildAt(it).findViewById<View>(R.id.imageMessageMySelf).isShown } })

        // The other user writes while the room is open: it shows, and both copies are marked read.
        say(b, a, "Can I see it today?", "Bob Ray")
        // A message written while the room is open appears without reopening it.
        assertTrue(waitFor { rows(room).flatten().contains("Can I see it today?") })
        // Marks are checked on both sides: every incoming message in the owner's copy, and every
        // outgoing one in the peer's copy.
        assertTrue(waitFor { messages(a, b).filter { !it.sender }.all { it.read } && messages(b, a).filter { it.sender }.all { it.read } })
    }

    @Test
    fun chatListTabsListTheServersUsersAndOpenTheRoom() {
        // Three users: the one logged in, one who wrote to them and one they wrote to.
        val (tb, _) = user("chatlist.b@example.com", "Bob")
        val (_, c) = user("chatlist.c@example.com", "Cid")
        val (ta, a) = user("chatlist.a@example.com", "Ann")
        api("api/chat/stamp", tb, "rmid" to a)   // Bob wrote to Ann: Ann sells to Bob
        api("api/chat/stamp", ta, "rmid" to c)   // Ann wrote to Cid: Cid sells to Ann
        val home = AppDriver.logIn("chatlist.a@example.com")
        val list = openChatList(home)
        // Reads the first text of each row, which is the other user's name.
        val names = { rows(list).map { it.first() } }
        // The unfiltered list shows both contacts, in any order.
        assertTrue(waitFor { names().toSet() == setOf("Bob Ray", "Cid Ray") })
        home.findViewById<View>(R.id.btnMenuBuyer).performClick()
        // The buyer tab keeps only the user who contacted the logged-in user.
        assertTrue(waitFor { names() == listOf("Bob Ray") })
        home.findViewById<View>(R.id.btnMenuSeller).performClick()
        // The seller tab keeps only the user that the logged-in user contacted.
        assertTrue(waitFor { names() == listOf("Cid Ray") })
        // Tapping a row opens the room titled with that contact's name.
        tap(list, "Cid Ray")
        assertTrue(waitFor { shown<ChatFragment>(home)?.view != null })
        assertEquals("Cid Ray", shown<ChatFragment>(home)!!.view!!.findViewById<TextView>(R.id.tvNameChat).text.toString())
    }

    @Test
    fun notificationsStampReadLowerTheBadgesAndOpenChatOrContent() {
        val (tb, _) = user("notes.b@example.com", "Bob")
        // The chat stamp and the notification stamp on the next lines give the user one chat entry
        // and one plain notification.
        val (ta, a) = user("notes.a@example.com", "Ann")
        api("api/chat/stamp", tb, "rmid" to a)
        api("api/notifications/stamp", tb, "user_id" to a, "descriptions" to "Call me about the car")
        val home = AppDriver.logIn("notes.a@example.com")
        // The app queued MyJobService after login; running it by hand loads the counts that the
        // badges check.
        Robolectric.buildService(MyJobService::class.java, started(MyJobService::class.java)).create().startCommand(0, 1)
        assertTrue(waitFor { badges(home) == listOf("1", "1") })

        home.findViewById<View>(R.id.btnMenuNotification).performClick()
        // Two rows are expected: the plain notification and the chat entry.
        assertTrue(waitFor { home.findViewById<RecyclerView>(R.id.recycleViewNotificationList)?.childCount == 2 })
        val list = home.findViewById<RecyclerView>(R.id.recycleViewNotificationList)
        // Compared as sets, since the row order is not part of the check.
        assertEquals(listOf(listOf("New", "Call me about the car"), listOf("Bob Ray", "Bob Ray sent you a message", "New")).toSet(), rows(list).toSet())

        tap(list, "Call me about the car")
        // Reading the plain notification clears its badge; the chat badge stays at 1.
        assertTrue(waitFor { badges(home) == listOf("", "1") })
        // The content dialog is tagged in the fragment's own manager, so it is looked up there.
        val dialog = shown<NotificationListFragment>(home)!!.fragmentManager!!.findFragmentByTag(Constants.TAG_ALERT_SHOW_CONTENT_NOTIFICATION) as DialogFragment
        assertTrue(waitFor { dialog.dialog?.let { texts(it.window!!.decorView).contains("Call me about the car") } == true })
        // Reads IsRead for each of the user's dashboard entries straight from the server.
        val isRead = { api("api/notifications/dashboard", ta)["notification_dashboard"].asJsonArray.map { it.asJsonObject["IsRead"].asInt } }
        // Sorted, because only the counts matter: one entry read and one still unread.
        assertEquals(listOf(0, 1), isRead().sorted())

        // The list view is looked up again, so the tap goes to the view currently shown.
        tap(home.findViewById(R.id.recycleViewNotificationList), "Bob Ray")
        assertTrue(waitFor { shown<ChatFragment>(home)?.view != null })
        assertEquals("Bob Ray", shown<ChatFragment>(home)!!.view!!.findViewById<TextView>(R.id.tvNameChat).text.toString())
        // Opening the chat entry from the list clears both badges and marks both entries read on
        // the server.
        assertEquals(listOf("", ""), badges(home))
        assertEquals(listOf(1, 1), isRead())
    }

    @Test
    fun aRotatedNotificationListStillRefreshesOnChatCounts() {
        val (tb, b) = user("turn.b@example.com", "Bob")
        val (_, a) = user("turn.a@example.com", "Ann")
        api("api/notifications/stamp", tb, "user_id" to a, "descriptions" to "Call me about the car")
        // The returned Home is not used; the login only leaves a logged-in user for the activity
        // built next.
        AppDriver.logIn("turn.a@example.com")
        // The controller is kept so recreate() can rebuild the activity as a rotation would.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.btnMenuNotification).performClick()
        assertTrue(waitFor { shown<NotificationListFragment>(controller.get())?.view != null })
        controller.recreate()
        // After recreate the controller holds a new instance; the old views are gone.
        val home = controller.get()
        // The list is looked up anew on each call, with an empty result while it is absent.
        val list = { home.findViewById<RecyclerView>(R.id.recycleViewNotificationList)?.let { texts(it) } ?: listOf() }
        assertTrue(waitFor { list().contains("Call me about the car") })
        api("api/notifications/stamp", tb, "user_id" to a, "descriptions" to "Still for sale")
        say(b, a, "Hello?", "Bob Ray")
        // A new notification and a new chat message, then the counting service runs; the recreated
        // list must still react and reload.
        Robolectric.buildService(ChatIntentService::class.java, started(ChatIntentService::class.java)).create().startCommand(0, 1)
        assertTrue(waitFor { list().contains("Still for sale") })
    }

    @Test
    fun backgroundWorkShowsPushesAndKeepsTheBadgesCounted() {
        val (tb, b) = user("bg.b@example.com", "Bob")
        val (_, a) = user("bg.a@example.com", "Ann")
        val home = AppDriver.logIn("bg.a@example.com")
        // Records the COUNTER extra of every CHAT_INTENT_SERVICE_UPDATE local broadcast, with -1
        // when it is missing.
        val counts = ArrayList<Int>()
        LocalBroadcastManager.getInstance(home).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { counts.add(i.getIntExtra(Constants.COUNTER, -1)) }
        }, IntentFilter(Constants.CHAT_INTENT_SERVICE_UPDATE))

        // A push: the notification opens the notifications screen; its job refreshes the counts.
        api("api/notifications/stamp", tb, "user_id" to a, "descriptions" to "Price dropped")
        // The messaging service is created and given a message directly, as a push would arrive.
        val fcm = Robolectric.buildService(MyFireBaseMessagingService::class.java).create().get()
        fcm.onMessageReceived(RemoteMessage.Builder("app").addData("title", "Richman").addData("body", "Price dropped").build())
        val nm = home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted.
        val note = shadowOf(nm).allNotifications.single()
        // android.text is the key under which a notification's extras keep its body text.
        assertEquals("Price dropped", note.extras.getString("android.text"))
        // The newest saved intent is what tapping the notification would launch.
        val open = shadowOf(note.contentIntent).savedIntents.last()
        val fromPush = Robolectric.buildActivity(HomeActivity::class.java, open).setup().get()
        assertTrue(waitFor { shown<NotificationListFragment>(fromPush) != null })
        // The job refreshes the counts: one notification, no chat badge, and a counter broadcast
        // of 1.
        Robolectric.buildService(MyJobService::class.java, started(MyJobService::class.java)).create().startCommand(0, 1)
        assertTrue(waitFor { badges(home) == listOf("1", "") && counts.lastOrNull() == 1 })

        // RequestNotificationDashBoardService, through its own intent.
        api("api/notifications/stamp", tb, "user_id" to a, "descriptions" to "Still for sale")
        val refresh = RequestNotificationDashBoardService.newIntent(home, true)
        Robolectric.buildService(RequestNotificationDashBoardService::class.java, refresh).create().startCommand(0, 1)
        // A second stamp raises the notification count to 2 through the dashboard service alone.
        assertTrue(waitFor { badges(home) == listOf("2", "") && counts.lastOrNull() == 2 })

        val launcher = launcherBadges()
        // Broadcasts sent before this point are skipped below, so only those caused by the
        // counting service are checked.
        val sent = launcher().size
        // ChatIntentService, as HomeActivity started it, counts the unread messages in the database.
        say(b, a, "Hello?", "Bob Ray")
        // Takes the start of the counting service that HomeActivity queued earlier, rather than
        // building a new intent.
        val count = started(ChatIntentService::class.java)
        Robolectric.buildService(ChatIntentService::class.java, count).create().startCommand(0, 1)
        // The counter broadcast carries the chat count (1), not the notification count (2).
        assertTrue(waitFor { badges(home) == listOf("2", "1") && counts.lastOrNull() == 1 })
        assertTrue(1 in launcher().drop(sent))   // BootReceiver applies the broadcast count (Home applies its own, 2)

        // HelperService (scheduled by HomeActivity) starts ChatCommandService, which follows the database.
        counts.clear()
        // HelperService runs first; its run queues the ChatCommandService start that the next line
        // takes.
        Robolectric.buildService(HelperService::class.java, started(HelperService::class.java)).create().startCommand(0, 1)
        Robolectric.buildService(ChatCommandService::class.java, started(ChatCommandService::class.java)).create().startCommand(0, 1)
        // Exactly one broadcast, and the singleton's greet list now holds the peer.
        assertTrue(waitFor { counts == listOf(1) && ChatCountBadgerSgt.instance.getRmIdGreetList()!!.contains(RmidArray(b)) })
        say(b, a, "Anyone there?", "Bob Ray")
        // A later message raises the count to 2 with no further service start, so the command
        // service keeps following the database.
        assertTrue(waitFor { counts == listOf(1, 2) })
    }
}
