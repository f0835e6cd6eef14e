/*
 * Response model that Gson fills from the JSON keys res_code, res_desc, popup and
 * popup_count_chat, and that can also travel in a Parcel. The Parcel constructor and writeToParcel
 * must handle the four fields in the same order, and CREATOR builds instances back from a Parcel.
 */
package co.brivenia.richmanmarket.data.model.home.list_noti

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StampsReadChatResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("popup")
    var popup: Int? = 0,
    @SerializedName("popup_count_chat")
    var popupCountChat: Int? = 0,
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; the ints go through readValue, so
     * a null written earlier comes back as null rather than 0.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        // writeValue is used instead of writeInt because the Int fields are nullable.
        dest.writeValue(popup)
        dest.writeValue(popupCountChat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StampsReadChatResponseModel> = object : Parcelable.Creator<StampsReadChatResponseModel> {
            override fun createFromParcel(source: Parcel): StampsReadChatResponseModel {
                return StampsReadChatResponseModel(source)
            }

            override fun newArray(size: Int): Array<StampsReadChatResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
