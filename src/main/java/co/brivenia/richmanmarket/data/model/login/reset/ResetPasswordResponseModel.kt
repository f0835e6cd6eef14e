/*
 * Reset reply holding only the res_code and res_desc strings, empty by default.
 */
package co.brivenia.richmanmarket.data.model.login.reset

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = ""
)
