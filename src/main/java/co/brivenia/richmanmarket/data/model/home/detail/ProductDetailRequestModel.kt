/*
 * Request body that sends the item id as a string under "item_id".
 */
package co.brivenia.richmanmarket.data.model.home.detail

import com.google.gson.annotations.SerializedName

data class ProductDetailRequestModel(
    @SerializedName("item_id")
    var itemId: String? = ""
)
