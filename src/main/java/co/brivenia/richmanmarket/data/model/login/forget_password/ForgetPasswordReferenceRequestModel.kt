/*
 * Request body that pairs an email with a reference string, sent under the JSON keys email and
 * reference.
 */
package co.brivenia.richmanmarket.data.model.login.forget_password

import com.google.gson.annotations.SerializedName

data class ForgetPasswordReferenceRequestModel(
    @SerializedName("email") var email: String = "",
    @SerializedName("reference") var reference: String = ""
)
