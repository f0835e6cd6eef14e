/*
 * Describes a chat controller that takes a ChatCallback view and sender and receiver details,
 * loads and watches messages, sends text and photos, and has stop and destroy hooks.
 */
package co.brivenia.richmanmarket.chat

import java.io.File

interface ChatHelper {
    fun onAttachView(chatCallback: ChatCallback)
    fun initialize(senderId: String?, receiverId: String?, senderName: String?, senderPhoto: String?)
    fun getChatMessages()
    fun onStop()
    fun getNewChatMessages()
    fun updateChildrenIsRead()
    fun sendMessage(message: String)
    fun sendPhoto(file: File)
    fun updateMessageUrl(urlImage: String)
    fun onDestroy()
}
