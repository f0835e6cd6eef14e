/*
 * Contact reply holding only the res_code and res_desc strings, each empty by default.
 */
package co.brivenia.richmanmarket.data.model.home.contact

import com.google.gson.annotations.SerializedName

data class ContactUsResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = ""
)
