/*
 * Declares the view-side callbacks a chat screen implements, so that a ChatHelper can push message
 * additions, changes, removals, full lists, loading state and photo-send errors.
 */
package co.brivenia.richmanmarket.chat

import co.brivenia.richmanmarket.chat.data.MessageModel
import co.brivenia.richmanmarket.ui.base.BaseChatView

interface ChatCallback: BaseChatView {
    fun addMessage(model: MessageModel)
    fun changeMessage(model: MessageModel)
    fun removeMessage(model: MessageModel)
    fun setMessages(data: MutableList<MessageModel>)
    fun refresh()
    fun showLoading()
    fun hideLoading()
    fun showErrorSendPhoto()
    fun cancelMessage(messageId: String)
}
