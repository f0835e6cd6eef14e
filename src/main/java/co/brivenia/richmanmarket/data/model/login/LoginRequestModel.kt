/*
 * Holds the username and password sent as JSON, both non-null and empty by default.
 */
package co.brivenia.richmanmarket.data.model.login

import com.google.gson.annotations.SerializedName

data class LoginRequestModel(
    @SerializedName("username")
    var userName: String = "",
    @SerializedName("password")
    var passWord: String = ""
)
