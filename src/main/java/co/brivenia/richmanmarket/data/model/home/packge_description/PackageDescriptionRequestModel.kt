/*
 * Carries only the selected package id, as a string, and has no Parcelable support.
 */
package co.brivenia.richmanmarket.data.model.home.packge_description

data class PackageDescriptionRequestModel(
    val select_package_id: String
)
