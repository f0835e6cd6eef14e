/*
 * Gson-mapped request carrying a notification id and channel under snake-case keys.
 */
package co.brivenia.richmanmarket.data.model.home.list_noti

import com.google.gson.annotations.SerializedName

data class StampsReadChatRequestModel(
    @SerializedName("noti_id")
    var notiId: String? = "",
    @SerializedName("chanel")
    var chanel: String? = ""
)
