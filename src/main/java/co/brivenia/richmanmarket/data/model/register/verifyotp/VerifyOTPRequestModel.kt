/*
 * Request body that pairs a ref string with an OTP value, sent under the Gson keys ref and otp.
 */
package co.brivenia.richmanmarket.data.model.register.verifyotp

import com.google.gson.annotations.SerializedName

data class VerifyOTPRequestModel(
    @SerializedName("ref") var ref :String,
    @SerializedName("otp") var otp :String
)
