/*
 * The categories reply: res_code and res_desc strings plus the list_category array. Kotlin's
 * all-default no-arg constructor leaves a missing key at its empty default.
 */
package co.brivenia.richmanmarket.data.model.home.category

import com.google.gson.annotations.SerializedName

data class ListCategoryResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("list_category")
    var listCategory: List<Category>? = arrayListOf()
)
