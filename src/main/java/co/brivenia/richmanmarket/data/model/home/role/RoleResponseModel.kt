/*
 * Carries the res_code and res_desc JSON fields, each nullable and empty by default.
 */
package co.brivenia.richmanmarket.data.model.home.role

import com.google.gson.annotations.SerializedName

data class RoleResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = ""
)
