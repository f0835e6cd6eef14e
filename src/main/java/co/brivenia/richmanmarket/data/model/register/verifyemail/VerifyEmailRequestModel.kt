/*
 * Request body carrying the email address to verify, sent under the Gson key email.
 */
package co.brivenia.richmanmarket.data.model.register.verifyemail

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequestModel(
    @SerializedName("email") var email :String
)
