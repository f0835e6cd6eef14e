/*
 * One category: an integer id, a name, and its nested Subdetail list, all nullable, with 0, an
 * empty string or an empty list as defaults.
 */
package co.brivenia.richmanmarket.data.model.home.category

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("CategoryId")
    var categoryId: Int? = 0,
    @SerializedName("CategoryName")
    var categoryName: String? = "",
    @SerializedName("Subdetail")
    var subdetail: List<Subdetail>? = arrayListOf()
)
