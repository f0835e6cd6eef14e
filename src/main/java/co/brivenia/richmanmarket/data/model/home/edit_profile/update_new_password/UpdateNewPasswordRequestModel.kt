/*
 * Body carrying the new password under new_password; non-null, so a value is required.
 */
package co.brivenia.richmanmarket.data.model.home.edit_profile.update_new_password

import com.google.gson.annotations.SerializedName

data class UpdateNewPasswordRequestModel(
    @SerializedName("new_password")
    var newPassword: String
)
