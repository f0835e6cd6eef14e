/*
 * Gson reads the JSON field "name" into the non-null id property.
 */
package co.brivenia.richmanmarket.chat.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FirebaseResponse(
    @SerializedName("name")
    @Expose
    val id: String
)
