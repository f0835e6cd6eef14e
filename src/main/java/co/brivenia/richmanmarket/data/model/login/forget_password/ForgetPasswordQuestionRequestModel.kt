/*
 * Request body that carries one email, which Gson writes under the key email.
 */
package co.brivenia.richmanmarket.data.model.login.forget_password

import com.google.gson.annotations.SerializedName

data class ForgetPasswordQuestionRequestModel(
    @SerializedName("email") var email: String = ""
)
