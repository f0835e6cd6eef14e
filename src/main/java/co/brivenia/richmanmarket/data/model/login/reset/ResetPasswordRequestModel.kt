/*
 * Reset request holding one email string, which defaults to empty.
 */
package co.brivenia.richmanmarket.data.model.login.reset

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequestModel(
    @SerializedName("email")
    var email: String? = ""
)
