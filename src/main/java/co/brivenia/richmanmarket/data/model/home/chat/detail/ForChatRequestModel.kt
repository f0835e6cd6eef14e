/*
 * Request body with a single rmid string, sent under the key rmid.
 */
package co.brivenia.richmanmarket.data.model.home.chat.detail

import com.google.gson.annotations.SerializedName

data class ForChatRequestModel(
    @SerializedName("rmid")
    var rmid: String? = ""
)
