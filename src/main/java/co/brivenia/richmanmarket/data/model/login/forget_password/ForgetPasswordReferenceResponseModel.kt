/*
 * Reply to the reference step, with Gson filling res_code and res_desc. Unlike the question reply,
 * it is not parcelable.
 */
package co.brivenia.richmanmarket.data.model.login.forget_password

import com.google.gson.annotations.SerializedName

data class ForgetPasswordReferenceResponseModel(
    @SerializedName("res_code") var resCode: String = "",
    @SerializedName("res_desc") var resDesc: String = ""
)
