/*
 * Reply to the forget-password update: a result code and a description, both empty strings by
 * default.
 */
package co.brivenia.richmanmarket.data.model.login.forget_password

import com.google.gson.annotations.SerializedName

data class UpdateForgetPasswordResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = ""
)
