/*
 * Gson request body carrying a single item_id string, empty by default.
 */
package co.brivenia.richmanmarket.data.model.home.list.close_items

import com.google.gson.annotations.SerializedName

data class CancelItemsRequestModel(
    @SerializedName("item_id")
    var itemId: String = ""
)
