/*
 * Reply to the old-password check: only res_code and res_desc, each empty unless the JSON sets it.
 */
package co.brivenia.richmanmarket.data.model.home.edit_profile.chage_password

import com.google.gson.annotations.SerializedName

data class CheckOldPasswordResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = ""
)
