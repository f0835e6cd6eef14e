/*
 * Declares chat teardown, view attachment, setup by conversation id, and text sending.
 */
package co.brivenia.richmanmarket.chat

interface ChatInterface {
    fun onDestroy()
    fun attachView()
    fun initialize(conversationId: String)
    fun sendMessage(messageText: String)
}
