/*
 * Body carrying the old password under old_password; the property is non-null, so it must be
 * given.
 */
package co.brivenia.richmanmarket.data.model.home.edit_profile.chage_password

import com.google.gson.annotations.SerializedName

data class CheckOldPasswordRequestModel(
    @SerializedName("old_password")
    var oldPassword: String
)
