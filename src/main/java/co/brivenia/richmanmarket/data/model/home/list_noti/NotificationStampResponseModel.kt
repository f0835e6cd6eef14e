/*
 * Server reply decoded by Gson that carries only the res_code and res_desc result fields.
 */
package co.brivenia.richmanmarket.data.model.home.list_noti

import com.google.gson.annotations.SerializedName

data class NotificationStampResponseModel (
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = ""
)
