/*
 * Gson response holding res_code and res_desc as nullable strings, empty by default.
 */
package co.brivenia.richmanmarket.data.model.home.chat

import com.google.gson.annotations.SerializedName

data class ChatStampsResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",

    @SerializedName("res_desc")
    var resDesc: String? = "",
)
