/*
 * Reply to the for-chat call: a result code and a description. It is also Parcelable, so it can
 * travel in an Intent or a Bundle.
 */
package co.brivenia.richmanmarket.data.model.home.chat.detail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ForChatResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = ""
) : Parcelable {
    /**
     * Reads the code, then the description, in the order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForChatResponseModel> = object : Parcelable.Creator<ForChatResponseModel> {
            override fun createFromParcel(source: Parcel): ForChatResponseModel {
                return ForChatResponseModel(source)
            }

            override fun newArray(size: Int): Array<ForChatResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
