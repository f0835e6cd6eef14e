/*
 * Holds the server's terms-and-conditions reply, which Gson fills from the JSON keys res_code,
 * res_desc, termsandconditions and websiteUrl, and lets it be passed between Android components as
 * a Parcel. writeToParcel and the Parcel constructor must handle the four strings in the same
 * order, and CREATOR rebuilds instances through that constructor.
 */
package co.brivenia.richmanmarket.data.model.login.condition

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmField

data class TermAndConditionResponseModel(
    @SerializedName("res_code") var resCode: String? = "",
    @SerializedName("res_desc") var resDesc: String? = "",
    @SerializedName("termsandconditions") var termsandconditions: String? = "",
    @SerializedName("websiteUrl") var websiteUrl: String? = ""
) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel writes them. Every property is nullable, so a
     * null that was written comes back as null without failing.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(resCode)
        writeString(resDesc)
        writeString(termsandconditions)
        writeString(websiteUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermAndConditionResponseModel> =
            object : Parcelable.Creator<TermAndConditionResponseModel> {
                override fun createFromParcel(source: Parcel): TermAndConditionResponseModel =
                    TermAndConditionResponseModel(source)

                override fun newArray(size: Int): Array<TermAndConditionResponseModel?> =
                    arrayOfNulls(size)
            }
    }
}
