/*
 * Carries one packages token, which Gson writes under the packages_token key.
 */
package co.brivenia.richmanmarket.data.model.home.buy_package

import com.google.gson.annotations.SerializedName

data class BuyPackagesRequestModel(
    @SerializedName("packages_token")
    var packagesToken: String? = ""
)
