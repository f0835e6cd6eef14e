/*
 * Reply to adding a product: a result code, a description, and an item_detail list of ItemDetail
 * records. Each field defaults to empty when its key is absent.
 */
package co.brivenia.richmanmarket.data.model.menu.list

import co.brivenia.richmanmarket.data.model.home.detail.ItemDetail

import com.google.gson.annotations.SerializedName

data class AddProductResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("item_detail")
    var itemDetail: List<ItemDetail>? = arrayListOf()
)
