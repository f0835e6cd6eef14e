/*
 * Gson-mapped record of five string fields whose JSON keys match the property names.
 */
package co.brivenia.richmanmarket.chat.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to "none", so constructing without arguments yields those placeholders, not
 * empty strings.
 */
data class MessageEntity(

    @SerializedName("id")
    @Expose
    var id: String = "none",
    @SerializedName("conversationId")
    @Expose
    var conversationId: String = "none",
    @SerializedName("userId")
    @Expose
    var userId: String = "none",
    @SerializedName("text")
    @Expose
    var text: String = "none",
    @SerializedName("time")
    @Expose
    var time: String = "none"
)
