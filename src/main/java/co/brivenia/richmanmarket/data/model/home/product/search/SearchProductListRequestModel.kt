/*
 * Gson-mapped search request pairing a search term with a category id, both defaulting to empty
 * strings.
 */
package co.brivenia.richmanmarket.data.model.home.product.search

import com.google.gson.annotations.SerializedName

data class SearchProductListRequestModel(
        @SerializedName("search")
        var search: String ?= "",

        @SerializedName("category_id")
        var categoryId: String ?= ""
)
