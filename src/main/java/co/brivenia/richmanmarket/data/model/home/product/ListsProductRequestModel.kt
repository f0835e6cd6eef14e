/*
 * Wraps one optional sub-category id, serialized under the key sub_category_Id.
 */
package co.brivenia.richmanmarket.data.model.home.product

import com.google.gson.annotations.SerializedName

data class ListsProductRequestModel (
    @SerializedName("sub_category_Id")
    var subCategoryId : String? = ""
)
