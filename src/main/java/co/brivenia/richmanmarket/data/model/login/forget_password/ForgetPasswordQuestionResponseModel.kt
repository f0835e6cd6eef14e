/*
 * Holds the reply code and description from the forget-password question call, which Gson reads
 * from JSON. It can also be passed between Android components as a Parcel. The Parcel constructor
 * reads the two strings in the order writeToParcel writes them.
 */
package co.brivenia.richmanmarket.data.model.login.forget_password

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class ForgetPasswordQuestionResponseModel(
    @SerializedName("res_code") var resCode: String = "",
    @SerializedName("res_desc") var resDesc: String = ""
) : Parcelable {
    /**
     * Both properties are non-null, so each string read from the parcel goes through !!, which
     * throws if the parcel yields null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(resCode)
        writeString(resDesc)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForgetPasswordQuestionResponseModel> =
            object : Parcelable.Creator<ForgetPasswordQuestionResponseModel> {
                override fun createFromParcel(source: Parcel): ForgetPasswordQuestionResponseModel =
                    ForgetPasswordQuestionResponseModel(source)

                override fun newArray(size: Int): Array<ForgetPasswordQuestionResponseModel?> =
                    arrayOfNulls(size)
            }
    }
}
