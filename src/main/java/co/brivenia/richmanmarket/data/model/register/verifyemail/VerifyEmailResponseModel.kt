/*
 * Response to email verification, holding a result code, a description and a ref string, mapped
 * from JSON by Gson.
 */
package co.brivenia.richmanmarket.data.model.register.verifyemail

import com.google.gson.annotations.SerializedName

data class VerifyEmailResponseModel (
    @SerializedName("res_code") var resCode: String,
    @SerializedName("res_desc") var resDesc: String,
    @SerializedName("ref") var ref: String
)
