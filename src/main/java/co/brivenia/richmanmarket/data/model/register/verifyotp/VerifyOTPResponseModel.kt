/*
 * Response to OTP verification, holding a result code, a description and an email string, mapped
 * from JSON by Gson.
 */
package co.brivenia.richmanmarket.data.model.register.verifyotp

import com.google.gson.annotations.SerializedName

data class VerifyOTPResponseModel (
    @SerializedName("res_code") var resCode: String,
    @SerializedName("res_desc") var resDesc: String,
    @SerializedName("email") var email: String
)
