/*
 * Carries the package choice sent in a confirm request. Gson writes each nullable string under its
 * snake_case key, and every field starts as an empty string.
 */
package co.brivenia.richmanmarket.data.model.home.confirm

import com.google.gson.annotations.SerializedName

data class ConfirmPackagesRequestModel(
    @SerializedName("package_id")
    var packageId: String? = "",
    @SerializedName("package_type")
    var packageType: String? = "",
    @SerializedName("package_times")
    var packageTimes: String? = "",
    @SerializedName("package_items")
    var packageItems: String? = ""
)
