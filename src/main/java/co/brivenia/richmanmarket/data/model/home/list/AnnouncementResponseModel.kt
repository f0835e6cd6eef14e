/*
 * Holds a response made of a result code, a description and a list of Item entries, which Gson
 * maps from JSON, and makes it passable as a Parcelable. writeToParcel writes the fields in the
 * same order that the parcel constructor reads them. CREATOR builds instances through that
 * constructor.
 */
package co.brivenia.richmanmarket.data.model.home.list

import android.os.Parcel
import android.os.Parcelable

import co.brivenia.richmanmarket.data.model.home.product.Item

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AnnouncementResponseModel(
    @SerializedName("res_code")
    var resCode: String? = "",
    @SerializedName("res_desc")
    var resDesc: String? = "",
    @SerializedName("list_item")
    var listItem: List<Item>? = ArrayList()
) : Parcelable {
    /**
     * Reads two strings, then the typed list rebuilt with Item.CREATOR. This order must stay in
     * step with writeToParcel, or the fields come back shifted.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.createTypedArrayList(Item.CREATOR)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resCode)
        dest.writeString(resDesc)
        // writeTypedList writes each Item through its own writeToParcel, so Item must stay
        // Parcelable.
        dest.writeTypedList(listItem)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnouncementResponseModel> = object : Parcelable.Creator<AnnouncementResponseModel> {
            override fun createFromParcel(source: Parcel): AnnouncementResponseModel {
                return AnnouncementResponseModel(source)
            }

            override fun newArray(size: Int): Array<AnnouncementResponseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
