/*
 * Reply with res_code and res_desc strings, which Gson fills from JSON and leaves empty when they
 * are absent.
 */
package co.brivenia.richmanmarket.data.model.home.list.close_items

import com.google.gson.annotations.SerializedName

data class CloseItemsResponseModel(
    @SerializedName("res_code")
    var resCode: String = "",

    @SerializedName("res_desc")
    var resDesc: String = ""
)
