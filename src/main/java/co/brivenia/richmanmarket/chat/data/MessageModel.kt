/*
 * Mutable message record where only content is nullable; hasUrl is stored separately, not computed
 * from url.
 */
package co.brivenia.richmanmarket.chat.data

data class MessageModel(var sender: Boolean = false, var content: String? = "",
                        var timestamp: String = "", var url: String = "", var hasUrl: Boolean = false, var read : Boolean = false ,
                        var senderName : String = "", var senderUrlProfile: String = "")
