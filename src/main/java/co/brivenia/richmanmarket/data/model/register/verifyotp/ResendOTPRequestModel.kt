/*
 * Request body holding the email for which an OTP resend is requested, sent under the Gson key
 * email.
 */
package co.brivenia.richmanmarket.data.model.register.verifyotp

import com.google.gson.annotations.SerializedName

data class ResendOTPRequestModel(
    @SerializedName("email") var email :String
)
