/*
 * Gson maps the res_code and res_desc JSON keys into these two nullable strings, which default to
 * empty.
 */
package co.brivenia.richmanmarket.data.model.home.assure_passport

import com.google.gson.annotations.SerializedName

data class AssurePassportResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = ""
)
