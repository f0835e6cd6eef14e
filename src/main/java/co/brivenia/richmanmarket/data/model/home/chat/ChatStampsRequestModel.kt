/*
 * Gson request body with one nullable rmid field, empty by default.
 */
package co.brivenia.richmanmarket.data.model.home.chat

import com.google.gson.annotations.SerializedName

data class ChatStampsRequestModel(
    @SerializedName("rmid")
    var rmid: String? = "",
)
