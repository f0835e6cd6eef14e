/*
 * Gson-mapped reply holding a result code and a description; JSON fields that are missing keep
 * their empty-string defaults.
 */
package co.brivenia.richmanmarket.data.model.home.list.close_items

import com.google.gson.annotations.SerializedName

data class CancelItemsResponseModel(
    @SerializedName("res_code")
    var resCode: String = "",

    @SerializedName("res_desc")
    var resDesc: String = ""
)
