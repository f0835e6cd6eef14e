/*
 * Response to an OTP resend request, holding a result code, a description and a ref string parsed
 * by Gson.
 */
package co.brivenia.richmanmarket.data.model.register.verifyotp

import com.google.gson.annotations.SerializedName

data class ResendOTPResponseModel (
    @SerializedName("res_code") var resCode: String,
    @SerializedName("res_desc") var resDesc: String,
    @SerializedName("ref") var ref: String
)
