/*
 * Gson fills this with a logout reply's result code and description, each defaulting to empty.
 */
package co.brivenia.richmanmarket.data.model.home.logout

import com.google.gson.annotations.SerializedName

data class LogoutResponseModel(

    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = ""
)
