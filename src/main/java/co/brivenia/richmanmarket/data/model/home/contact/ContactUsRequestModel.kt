/*
 * Contact form body: name, detail and phone are non-null and have no defaults, so all three must
 * be supplied.
 */
package co.brivenia.richmanmarket.data.model.home.contact

import com.google.gson.annotations.SerializedName

data class ContactUsRequestModel(
    @SerializedName("name")
    var name: String,
    @SerializedName("detail")
    var detail: String,
    @SerializedName("phone")
    var phone: String
)
