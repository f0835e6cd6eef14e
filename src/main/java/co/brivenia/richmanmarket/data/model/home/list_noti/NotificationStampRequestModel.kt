/*
 * Request body that Gson serializes using the keys user_id and descriptions.
 */
package co.brivenia.richmanmarket.data.model.home.list_noti

import com.google.gson.annotations.SerializedName

data class NotificationStampRequestModel (
    @SerializedName("user_id")
    var userId: String? = "",
    @SerializedName("descriptions")
    var descriptions: String? = ""
)
