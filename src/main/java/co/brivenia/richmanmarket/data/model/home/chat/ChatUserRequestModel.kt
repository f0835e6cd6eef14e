/*
 * Gson request body with one nullable chat_type field, empty by default.
 */
package co.brivenia.richmanmarket.data.model.home.chat

import com.google.gson.annotations.SerializedName

data class ChatUserRequestModel(
    @SerializedName("chat_type")
    var chatType: String? = "",
)
