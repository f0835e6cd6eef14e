/*
 * Request body with an email and a new password, which Gson writes under the keys email and
 * new_password.
 */
package co.brivenia.richmanmarket.data.model.login.forget_password

import com.google.gson.annotations.SerializedName

data class UpdateForgetPasswordRequestModel(
    @SerializedName("email") var email: String = "",
    @SerializedName("new_password") var newPassword: String = ""
)
