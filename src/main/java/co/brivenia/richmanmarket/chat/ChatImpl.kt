/*
 * Keeps a two-party chat in Firebase, writing each message twice. One copy goes under
 * conversations/members/{sender}/{receiver} with the sender flag true. The other goes under the
 * mirrored {receiver}/{sender} path with the flag false, plus the sender's name and profile URL.
 * initialize stores the ids every other method uses, does a one-time read of the sender's branch,
 * and only then attaches a child listener whose events go to the attached ChatCallback. Photos are
 * uploaded to Firebase Storage first and then sent as URL messages through the same double write,
 * while onStop and onDestroy drop the callback and detach listeners.
 */
package co.brivenia.richmanmarket.chat

import android.content.Context
import android.net.Uri
import co.brivenia.richmanmarket.chat.data.MessageModel
import co.brivenia.richmanmarket.di.scope.AppContext
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Retrofit

/**
 * Call onAttachView before initialize so showLoading and hideLoading reach a view, and call
 * initialize before any send or read method because every database path is built from the stored
 * ids.
 */
class ChatImpl @Inject constructor(@AppContext private val context: Context,
                                   private val retrofit: Retrofit,
                                   private val firebaseDatabase: FirebaseDatabase,
                                   private val storage: FirebaseStorage): ChatHelper, OnSuccessListener<Void> {

    /**
     * Database paths take the form conversations/members/{owner}/{other}, and storage paths begin
     * with photos.
     */
    private val KEY_DATABASE_CHILD_MAIN = "conversations"
    private val KEY_DATABASE_CHILD_MEMBERS = "members"
    private val KEY_STORAGE_CHILD_MAIN = "photos"

    /**
     * Kept so onStop and onDestroy can remove the same listener objects; listener is set only
     * after the initial single read succeeds.
     */
    private var listener: ChildEventListener? = null
    private var initialListener: ValueEventListener? = null
    private var chatCallback: ChatCallback? = null

    /**
     * Set by initialize and read by every path builder; with sender a and receiver b, the sender's
     * copy lives at conversations/members/a/b and the receiver's at conversations/members/b/a.
     */
    private var mSenderId: String? = ""
    private var mReceiverId: String? = ""
    /**
     * Only the receiver's copy carries these values, and the !! where they are used throws if
     * initialize was given null.
     */
    private var senderName: String? = ""
    private var senderUrlProfile: String? = ""
    /**
     * Holds the last message decoded by childEventListener and is shared by all its handlers.
     */
    private var message: MessageModel? = null

    /**
     * Writes the receiver's copy of a text message under a new push key in the mirrored path, with
     * the sender flag false so the receiver's side sees it as incoming.
     */
    private fun updateReceiverMessage(messageText: String){
        val databaseReference =
                firebaseDatabase
                        .reference
                        .child(KEY_DATABASE_CHILD_MAIN)
                        .child(KEY_DATABASE_CHILD_MEMBERS)
                        .child(mReceiverId)
                        .child(mSenderId)
                        .push()

        // The timestamp is the ISO-8601 text of the current instant in UTC, so every copy is
        // stamped in the same zone whatever the device setting.
        val time = DateTime.now(DateTimeZone.UTC)
        val timeStamp = time.toString()

        databaseReference.setValue(MessageModel(
                false,
                messageText,
                timeStamp,
                senderName = this@ChatImpl.senderName!!, senderUrlProfile = this@ChatImpl.senderUrlProfile!!))
    }

    /**
     * Works like updateReceiverMessage but writes a photo message: it has no text, the url is set
     * and hasUrl is true.
     */
    private fun updateReceiverMessageUrl(url: String){
        val databaseReference =
                firebaseDatabase
                        .reference
                        .child(KEY_DATABASE_CHILD_MAIN)
                        .child(KEY_DATABASE_CHILD_MEMBERS)
                        .child(mReceiverId)
                        .child(mSenderId)
                        .push()

        val time = DateTime.now(DateTimeZone.UTC)
        val timeStamp = time.toString()

        databaseReference.setValue(MessageModel(false,
                timestamp = timeStamp,
                url = url,
                hasUrl = true,
                senderName = this@ChatImpl.senderName!!, senderUrlProfile = this@ChatImpl.senderUrlProfile!!))
    }

    override fun getChatMessages() {
        val databaseReference = firebaseDatabase
                .reference
                .child(KEY_DATABASE_CHILD_MAIN)
                .child(KEY_DATABASE_CHILD_MEMBERS)
                .child(mSenderId)
                .child(mReceiverId)

    }

    override fun getNewChatMessages() {
        val databaseReference = firebaseDatabase
                .reference
                .child(KEY_DATABASE_CHILD_MAIN)
                .child(KEY_DATABASE_CHILD_MEMBERS)
                .child(mSenderId)
                .child(mReceiverId)
                .limitToLast(1)
    }

    /**
     * Passes child events from the sender's branch on to chatCallback. Each handler decodes the
     * snapshot into message with !!, so a null snapshot or a child that does not map to
     * MessageModel throws. Firebase also calls onChildAdded once for every child already present
     * when the listener is attached.
     */
    val childEventListener = object: ChildEventListener {

        override fun onChildChanged(dataSnapshot: DataSnapshot?, s: String?) {
            message = dataSnapshot?.getValue(MessageModel::class.java)!!
            chatCallback?.changeMessage(model = message!!)
        }

        override fun onChildAdded(dataSnapshot: DataSnapshot?, s: String?) {
            message = dataSnapshot?.getValue(MessageModel::class.java)!!
            chatCallback?.addMessage(model = message!!)
        }

        override fun onChildMoved(dataSnapshot: DataSnapshot?, s: String?) {
            message = dataSnapshot?.getValue(MessageModel::class.java)!!
            chatCallback?.removeMessage(model = message!!)
        }

        override fun onChildRemoved(dataSnapshot: DataSnapshot?) {
            message = dataSnapshot?.getValue(MessageModel::class.java)
            chatCallback?.removeMessage(model = message!!)
        }

        override fun onCancelled(databaseError: DatabaseError?) {
            // The database error text travels through the messageId parameter.
            chatCallback?.cancelMessage(messageId = databaseError?.message!!)
        }

    }

    /**
     * All four values are stored before any read, so the listener callbacks and later send calls
     * all use the same path.
     */
    override fun initialize(senderId: String?, receiverID: String?, senderName: String?, senderUrlProfile: String?) {
        this.mSenderId = senderId
        this.mReceiverId = receiverID
        this.senderName = senderName
        this.senderUrlProfile = senderUrlProfile
        chatCallback?.showLoading()
        // The single-value read runs first, and the child listener is attached only in its
        // onDataChange, so loading stays visible until that round trip ends. On cancel the child
        // listener is never attached.
        firebaseDatabase
                .reference
                .child(KEY_DATABASE_CHILD_MAIN)
                .child(KEY_DATABASE_CHILD_MEMBERS)
                .child(mSenderId)
                .child(mReceiverId)
                .addListenerForSingleValueEvent(object: ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError?) {
                        chatCallback?.hideLoading()
                        databaseError?.message?.let { chatCallback?.cancelMessage(messageId = it) }
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot?) {
                        chatCallback?.hideLoading()
                        // addChildEventListener returns its argument, so listener holds
                        // childEventListener itself for later removal.
                        listener = firebaseDatabase
                                .reference
                                .child(KEY_DATABASE_CHILD_MAIN)
                                .child(KEY_DATABASE_CHILD_MEMBERS)
                                .child(mSenderId)
                                .child(mReceiverId)
                                .addChildEventListener(childEventListener)
                    }
                }.also { initialListener = it })
    }

    /**
     * Stores the callback used by every listener; until this is called, their events are dropped
     * by the safe calls.
     */
    override fun onAttachView(chatCallback: ChatCallback) {
        this.chatCallback = chatCallback
    }

    /**
     * Clears the callback first so late events are ignored, then detaches both the initial
     * listener and the child listener from the path built from the current ids.
     */
    override fun onDestroy() {
        this.chatCallback = null

        if(initialListener != null) {
            firebaseDatabase.reference.child(KEY_DATABASE_CHILD_MAIN)
                    .child(KEY_DATABASE_CHILD_MEMBERS)
                    .child(mSenderId)
                    .child(mReceiverId).removeEventListener(initialListener)
        }

        if(listener != null) {
            firebaseDatabase.reference.child(KEY_DATABASE_CHILD_MAIN)
                    .child(KEY_DATABASE_CHILD_MEMBERS)
                    .child(mSenderId)
                    .child(mReceiverId).removeEventListener(listener)
        }

    }

    /**
     * Unlike onDestroy, this removes only the child listener.
     */
    override fun onStop() {
        this.chatCallback = null

        if(listener != null) {
            firebaseDatabase.reference.child(KEY_DATABASE_CHILD_MAIN)
                    .child(KEY_DATABASE_CHILD_MEMBERS)
                    .child(mSenderId)
                    .child(mReceiverId).removeEventListener(listener)
        }
    }

    /**
     * When this object is registered as a success listener on a Void task, a success asks the view
     * to refresh.
     */
    override fun onSuccess(p0: Void?) {
        this.chatCallback?.refresh()
    }

    /**
     * Writes the sender's copy (sender flag true, no name or profile) and then the receiver's
     * copy. Each copy gets its own push key, so the two copies do not share an id.
     */
    override fun sendMessage(messageText: String) {
        val databaseReference =
                firebaseDatabase
                        .reference
                        .child(KEY_DATABASE_CHILD_MAIN)
                        .child(KEY_DATABASE_CHILD_MEMBERS)
                        .child(mSenderId)
                        .child(mReceiverId)
                        .push()

        val time = DateTime.now(DateTimeZone.UTC)
        val timeStamp = time.toString()

        databaseReference.setValue(MessageModel(true,
                messageText,
                timeStamp))

        updateReceiverMessage(messageText)

    }

    /**
     * Uploads the file to Storage, and only if the upload succeeds sends its download URL as a
     * message.
     */
    override fun sendPhoto(mFile: File) {

        val uri = Uri.fromFile(mFile)

        if(uri == null && uri == Uri.EMPTY){
            this@ChatImpl.chatCallback?.showErrorSendPhoto()
            return
        }

        // The folder name is the two ids joined with nothing between them, so sender a and
        // receiver b gives photos/ab. The object name is the file's last path segment.
        val photosReference = storage.reference
                .child(KEY_STORAGE_CHILD_MAIN)
                .child(mSenderId+mReceiverId)

        val uploadTask = photosReference
                .child(uri.lastPathSegment).putFile(uri)
                .addOnSuccessListener { taskSnapshot ->
                    this@ChatImpl.updateMessageUrl("${taskSnapshot.getDownloadUrl()}")
                }
                .addOnFailureListener { _ ->
                    this@ChatImpl.chatCallback?.showErrorSendPhoto()
                }
                .addOnProgressListener { taskSnapshot ->
                    val progress = (100 * taskSnapshot.bytesTransferred) / taskSnapshot.totalByteCount
                }
    }

    /**
     * Marks every message from the other party as read in both copies. In the receiver's branch
     * those are the entries with sender true, and in the sender's own branch they are the entries
     * with sender false. Each branch is read once and then updated child by child.
     */
    override fun updateChildrenIsRead(){

        firebaseDatabase.reference
                .child(KEY_DATABASE_CHILD_MAIN)
                .child(KEY_DATABASE_CHILD_MEMBERS)
                .child(mReceiverId)
                .child(mSenderId)
                .addListenerForSingleValueEvent(object: ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError?) {
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot?) {
                        // Each child is decoded, and a child with no sender value makes the !!
                        // throw.
                        dataSnapshot!!.children.forEach {
                            val messageModel = it.getValue(MessageModel::class.java)
                            if(messageModel!!.sender!!){
                                it.ref.child("read").setValue(true)
                            }
                        }
                    }

                })

        firebaseDatabase.reference
                .child(KEY_DATABASE_CHILD_MAIN)
                .child(KEY_DATABASE_CHILD_MEMBERS)
                .child(mSenderId)
                .child(mReceiverId)
                .addListenerForSingleValueEvent(object: ValueEventListener {
                    override fun onCancelled(databaseError: DatabaseError?) {
                    }

                    override fun onDataChange(dataSnapshot: DataSnapshot?) {
                        dataSnapshot!!.children.forEach {
                            val messageModel = it.getValue(MessageModel::class.java)
                            // Here the flag is negated, because in the owner's branch sender false
                            // marks an incoming message.
                            if(!messageModel!!.sender!!){
                                it.ref.child("read").setValue(true)
                            }
                        }
                    }

                })
    }

    /**
     * The photo version of sendMessage: it writes the sender's copy with sender true and the URL,
     * then updateReceiverMessageUrl writes the mirrored copy.
     */
    override fun updateMessageUrl(url: String) {
        val databaseReference =
                firebaseDatabase
                        .reference
                        .child(KEY_DATABASE_CHILD_MAIN)
                        .child(KEY_DATABASE_CHILD_MEMBERS)
                        .child(mSenderId)
                        .child(mReceiverId)
                        .push()

        val time = DateTime.now(DateTimeZone.UTC)
        val timeStamp = time.toString()

        databaseReference.setValue(MessageModel(true,
                timestamp = timeStamp,
                url = url,
                hasUrl = true))

        updateReceiverMessageUrl(url)

    }
}
