/*
 * Request body whose single id Gson writes under the item_id JSON key.
 */
package co.brivenia.richmanmarket.data.model.home.favorit

import com.google.gson.annotations.SerializedName

data class AddFavoriteRequestModel(

    @SerializedName("item_id")
    var itemId: String? = ""

)
