/*
 * Gson request body with one item_id string, which is empty when unset.
 */
package co.brivenia.richmanmarket.data.model.home.list.close_items

import com.google.gson.annotations.SerializedName

data class CloseItemsRequestModel(
    @SerializedName("item_id")
    var itemId: String = ""
)
